package com.privoto.pro.main.store;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.infflowshgx.nazablue.R;

/**
 * Connects the activity's views and click handlers. unbind() reverses every assignment.
 */
public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  private WithdrawRecordActivity target;

  private View faqView;

  private View backView;

  public WithdrawRecordActivity_ViewBinding(final WithdrawRecordActivity target, View source) {
    this.target = target;

    View view;
    target.withdrawRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'withdrawRv'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, com.infflowshgx.nazablue.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, com.infflowshgx.nazablue.R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, com.infflowshgx.nazablue.R.id.faq, "method 'faqClick'");
    faqView = view;
    view.setOnClickListener(new FaqClickListener(this, target));
    view = Utils.findRequiredView(source, com.infflowshgx.nazablue.R.id.backIv, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  public void unbind() {
    WithdrawRecordActivity target = this.target;
    // A second unbind() fails fast instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawRv = null;
    target.swipeToLoadLayout = null;
    target.tvEmpty = null;

    // Clearing the listeners releases their references to the activity.
    faqView.setOnClickListener(null);
    faqView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
