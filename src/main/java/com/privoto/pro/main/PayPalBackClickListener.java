/*
 * Is the back button listener for the PayPal web screen, built by its view binding. Its debouncing
 * base drops rapid repeat clicks, and each accepted click calls PayPalWebActivity.backClick.
 */
package com.privoto.pro.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayPalBackClickListener extends DebouncingOnClickListener {
    final PayPalWebActivity_ViewBinding binding;
    final PayPalWebActivity activity;
    PayPalBackClickListener(PayPalWebActivity_ViewBinding binding, PayPalWebActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.backClick();
    }
}
