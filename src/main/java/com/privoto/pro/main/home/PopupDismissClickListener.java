/*
 * Click handler that closes the fragment's loginTipPopup, reading the field at click time so it
 * acts on whichever popup is current.
 */
package com.privoto.pro.main.home;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    PopupDismissClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loginTipPopup.dismiss();
    }
}
