/*
 * Debounced click handler that LotteryActivity_ViewBinding attaches to the lottery screen's back
 * view; each click it accepts is forwarded to the activity's back method.
 */
package com.privoto.pro.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LotteryBackClickListener extends DebouncingOnClickListener {
  final LotteryActivity_ViewBinding binding;

  final LotteryActivity activity;

  LotteryBackClickListener(LotteryActivity_ViewBinding binding, LotteryActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}
