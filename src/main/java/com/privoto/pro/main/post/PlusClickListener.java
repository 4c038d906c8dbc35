/*
 * Raises the order quantity in CustomServiceActivity by one, with no upper limit, and refreshes
 * the labels.
 */
package com.privoto.pro.main.post;

import android.view.View;

import java.math.BigDecimal;

class PlusClickListener implements View.OnClickListener {
    final CustomServiceActivity activity;

    PlusClickListener(CustomServiceActivity customServiceActivity) {
        activity = customServiceActivity;
    }

    @Override
    public void onClick(View v) {
        activity.quantity = activity.quantity.add(new BigDecimal("1"));
        activity.tvCount.setText("" + activity.quantity.intValue());
        // The total is recomputed from unitPrice on each click, e.g. 1.99 at quantity 3 shows
        // $5.97.
        activity.tvTotal.setText("$" + activity.unitPrice.multiply(activity.quantity));
    }
}
