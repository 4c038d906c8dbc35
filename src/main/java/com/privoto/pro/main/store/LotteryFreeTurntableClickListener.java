/*
 * Debounced click handler that the lottery binding attaches to the free-turntable button; each
 * click it accepts calls the activity's btnFreeTurnTable method, using the activity passed in at
 * construction.
 */
package com.privoto.pro.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LotteryFreeTurntableClickListener extends DebouncingOnClickListener {
  final LotteryActivity_ViewBinding binding;

  final LotteryActivity activity;

  LotteryFreeTurntableClickListener(LotteryActivity_ViewBinding binding, LotteryActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.btnFreeTurnTable();
  }
}
