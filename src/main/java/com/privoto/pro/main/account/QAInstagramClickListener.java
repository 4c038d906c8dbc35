/*
 * Built with a QAActivity and its view binding; doClick hands the clicked view to
 * onViewClicked(View), the same overload QAWhatsappClickListener uses, so that method must tell
 * the two views apart.
 */
package com.privoto.pro.main.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes the clicked view to QAActivity.onViewClicked(View) after debouncing, unlike
 * QABackClickListener.
 */
class QAInstagramClickListener extends DebouncingOnClickListener {
    final QAActivity_ViewBinding binding;
    final QAActivity activity;

    QAInstagramClickListener(QAActivity_ViewBinding binding, QAActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }

}
