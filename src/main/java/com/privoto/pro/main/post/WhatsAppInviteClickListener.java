/*
 * Handles the invite tap by dismissing the popup and then opening a WhatsApp chat with the support
 * number. The chat is prefilled with the whatsapp_tip text, with xxxxxx replaced by the stored
 * invite code.
 */
package com.privoto.pro.main.post;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import com.syridex.common.util.LoginStateStore;
import com.syridex.common.util.ToastUtil;
import com.privoto.pro.MyApplication;
import com.privoto.pro.util.app.AppUtils;
import com.infflowshgx.nazablue.R;

class WhatsAppInviteClickListener implements View.OnClickListener {
    final PostsFragment fragment;
    final PopupWindow popupWindow;

    WhatsAppInviteClickListener(PostsFragment postsFragment,PopupWindow popuWindow){
        fragment = postsFragment;
        popupWindow  = popuWindow;
    }
    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        // Without WhatsApp installed, only a toast appears; the popup has already been dismissed.
        if (!AppUtils.isPackageInstalled(fragment.getContext(), "com.whatsapp")) {
            ToastUtil.show(fragment.getString(R.string.whatsapp_not_installed_new));
            return;
        }
        // Falls back to an empty code when SP_INVITING_CODE is unset, which removes the
        // placeholder from the message.
        String userCode = LoginStateStore.getString2(fragment.getContext(), "SP_INVITING_CODE", "");
        String url = "https://wa.me/" + MyApplication.supportPhoneNumber + "?text=" + fragment.getString(R.string.whatsapp_tip).replace("xxxxxx", userCode);
        // getPackageInfo throws if WhatsApp has gone missing since the check above. That
        // exception, or any failure to start the activity, is only logged.
        try {
            fragment.getContext().getPackageManager().getPackageInfo("com.whatsapp", 0);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Pinning the package makes the link open in WhatsApp rather than in whichever app
            // handles the URL by default.
            intent.setPackage("com.whatsapp");
            fragment.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
