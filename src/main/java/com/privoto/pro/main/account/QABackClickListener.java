/*
 * Built with a QAActivity and its QAActivity_ViewBinding; it reaches a different onViewClicked
 * overload than the Instagram and WhatsApp listeners, so each overload is needed by one side.
 */
package com.privoto.pro.main.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls the no-argument QAActivity.onViewClicked after debouncing. The clicked view is not passed
 * on.
 */
class QABackClickListener extends DebouncingOnClickListener {
    final QAActivity_ViewBinding binding;
    final QAActivity activity;

    QABackClickListener(QAActivity_ViewBinding binding, QAActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }

}
