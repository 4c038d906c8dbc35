/*
 * Click handler that closes the feedback screen by finishing FeedbackActivity.
 */
package com.privoto.pro.main.account;

import android.view.View;

class FeedbackBackClickListener implements View.OnClickListener {
  final FeedbackActivity activity;

  FeedbackBackClickListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {activity.finish();
  }
}
