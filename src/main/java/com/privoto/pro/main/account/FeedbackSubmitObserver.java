/*
 * Handles the server reply to a feedback submission. Failure shows the server message centred on
 * screen; success shows a confirmation, empties the content and mail fields, and closes
 * FeedbackActivity.
 */
package com.privoto.pro.main.account;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.ToastUtil;
import com.infflowshgx.nazablue.R;

import io.reactivex.disposables.Disposable;

class FeedbackSubmitObserver extends Observer<BaseBean<String>> {
  final FeedbackActivity activity;

  FeedbackSubmitObserver(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void OnCompleted() {
  }

  @Override
  public void OnDisposable(Disposable disposable) {
  }

  @Override
  public void OnFail(String msg) {
    ToastUtil.showCenter(msg);
  }

  @Override
  public void OnSuccess(BaseBean<String> success) {
    ToastUtil.showCenter(activity.getString(R.string.submit_success));
    activity.etContent.setText("");
    activity.etMail.setText("");
    activity.finish();
  }
}
