/*
 * Callback for the submit-success tip that SubmitObserver shows: confirming finishes
 * CustomOrderActivity, and dismissing leaves the user on the form.
 */
package com.privoto.pro.main.post;

import com.privoto.pro.util.AdDialogs;

class DialogDismissListener implements AdDialogs.DialogCallback {
    final SubmitObserver parent;

    DialogDismissListener(SubmitObserver submitObserver) {
        parent = submitObserver;
    }

    @Override
    public void onDismiss() {
        // 不需要做啥
    }

    @Override
    public void onConfirm() {
        parent.activity.finish();
    }
}
