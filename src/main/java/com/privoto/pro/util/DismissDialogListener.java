/*
 * On click, closes the dialog if it is showing and then posts a PageChangeEventEntity(1, 0) on the
 * default EventBus.
 */
package com.privoto.pro.util;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import com.privoto.pro.entity.PageChangeEventEntity;

import org.greenrobot.eventbus.EventBus;

final class DismissDialogListener implements View.OnClickListener {
    final Context context;
    final MaterialDialog dialog;

    DismissDialogListener(Context context, MaterialDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A null context ends the click early, so neither the dismissal nor the page-change event
        // happens.
        if (context == null) {
            return;
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        EventBus.getDefault().post(new PageChangeEventEntity(1, 0));

    }
}
