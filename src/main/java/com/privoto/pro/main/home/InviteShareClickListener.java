/*
 * Click handler that dismisses its popup and opens a WhatsApp chat link to the support number. The
 * chat text is prefilled with a tip string, and a placeholder in that text is replaced by the
 * stored invite code.
 */
package com.privoto.pro.main.home;

import android.view.View;
import android.widget.PopupWindow;

import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.MyApplication;
import com.privoto.pro.util.BrowserHelper;
import com.infflowshgx.nazablue.R;

class InviteShareClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    final PopupWindow popup;

    InviteShareClickListener(HomeFragment fragment, PopupWindow popup) {
        this.fragment = fragment;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        String url = "http://instagram.com/_u/" + MyApplication.officialAccount;
        String contactLink = "https://instagram.com/" + MyApplication.officialAccount;
        String url2 = "https://wa.me/" + MyApplication.supportPhoneNumber + "?text=" + fragment.getString(R.string.whatsapp_tip);

        // Every placeholder occurrence in the link is replaced by the saved SP_INVITING_CODE
        // value, or by an empty string when none is stored, before BrowserHelper opens the link.
        BrowserHelper.openUrl(fragment.getContext(), url2.replace("xxxxxx", LoginStateStore.getString2(fragment.getContext(),"SP_INVITING_CODE","")));
    }
}
