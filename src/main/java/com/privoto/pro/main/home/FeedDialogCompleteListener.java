/*
 * Bridge from a WebViewDialog back to HomeRecycleViewFragment: the flag passed to onComplete
 * decides whether the fragment's static sendFeedBack runs for fragment.pk.
 */
package com.privoto.pro.main.home;

import com.privoto.pro.ins.WebViewDialog;

/**
 * Reports the like or follow when its web dialog is closed after the page loaded; a page that did
 * not load, or a page error, reports nothing.
 */
class FeedDialogCompleteListener implements WebViewDialog.FeedDialogListener {
    final HomeRecycleViewFragment fragment;

    FeedDialogCompleteListener(HomeRecycleViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(boolean completed) {
        if (completed) {
            // pk is read when the dialog closes, so it names whatever item the fragment last set.
            HomeRecycleViewFragment.sendFeedBack(fragment, fragment.pk);
        }
    }

    @Override
    public void onError(String message) {
    }
}
