/*
 * Click handler in a popup menu that dismisses the popup and then opens HelpCenterActivity from
 * the fragment.
 */
package com.privoto.pro.main.home;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.privoto.pro.main.account.HelpCenterActivity;

class HelpCenterClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    final PopupWindow popup;

    HelpCenterClickListener(HomeFragment fragment, PopupWindow popup) {
        this.fragment = fragment;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // The popup is dismissed first so it is not still on screen over the fragment when the
        // user comes back.
        popup.dismiss();
        fragment.startActivity(new Intent(fragment.getActivity(), HelpCenterActivity.class));
    }
}
