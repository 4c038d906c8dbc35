/*
 * Wires UserNameActivity's views from its content view. It assigns the four view fields and
 * attaches click listeners to clear, okButton and backImg, each created with this binding and the
 * activity. References to the three clickable views are kept so unbind can detach their listeners
 * and drop every field.
 */
package com.privoto.pro.main.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;

public class UserNameActivity_ViewBinding implements Unbinder {
  private UserNameActivity target;

  private View viewClear;

  private View viewOkButton;

  private View viewBackImg;

  public UserNameActivity_ViewBinding(final UserNameActivity target, View source) {
    this.target = target;

    View view;
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new UserNameClearClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.okButton, "field 'okButton' and method 'onViewClicked'");
    target.okButton = Utils.castView(view, R.id.okButton, "field 'okButton'", Button.class);
    viewOkButton = view;
    view.setOnClickListener(new UserNameOkClickListener(this, target));
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", FrameLayout.class);
    // backImg is only wired for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    viewBackImg = view;
    view.setOnClickListener(new UserNameBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    UserNameActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.clear = null;
    target.okButton = null;
    target.progressBarLayout = null;

    // Detaching the listeners drops their references to the activity, which each listener received
    // at construction.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewOkButton.setOnClickListener(null);
    viewOkButton = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
