/*
 * Callback for the WebViewDialog that MostPopularFragment opens when a listed user is tapped; its
 * completion and error methods have empty bodies, so neither result changes the fragment.
 */
package com.privoto.pro.main.store;

import com.privoto.pro.ins.WebViewDialog;

class MostPopularFeedDialogListener implements WebViewDialog.FeedDialogListener {
    final MostPopularFragment fragment;

    MostPopularFeedDialogListener(MostPopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(boolean completed) {

    }

    @Override
    public void onError(String message) {

    }
}
