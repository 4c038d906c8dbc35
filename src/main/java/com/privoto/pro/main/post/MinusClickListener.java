/*
 * Lowers the order quantity in CustomServiceActivity by one and refreshes the count and total
 * labels.
 */
package com.privoto.pro.main.post;

import android.view.View;

import java.math.BigDecimal;

class MinusClickListener implements View.OnClickListener {

    final CustomServiceActivity activity;

    MinusClickListener(CustomServiceActivity customServiceActivity) {
        activity = customServiceActivity;
    }

    @Override
    public void onClick(View v) {
        // The quantity never drops below 1; at 1 the click does nothing. E.g. 3 at unit price 2.50
        // becomes 2 and shows $5.00.
        if (activity.quantity.intValue() > 1) {
            activity.quantity = activity.quantity.subtract(new BigDecimal("1"));
            activity.tvCount.setText("" + activity.quantity.intValue());
            activity.tvTotal.setText("$" + activity.unitPrice.multiply(activity.quantity));
        }
    }
}
