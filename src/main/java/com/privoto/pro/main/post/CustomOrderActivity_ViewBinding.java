/*
 * Looks up the two EditTexts and the back and submit views in the source view, stores the fields
 * on the activity, and wires the clicks to listener objects that call back into it. The clickable
 * views are kept so unbind can detach their listeners. A non-null target marks the binding as
 * live.
 */
package com.privoto.pro.main.post;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;

/**
 * Binds the two input fields of CustomOrderActivity and its back and submit clicks. Unbind may
 * run only once.
 */
public class CustomOrderActivity_ViewBinding implements Unbinder {
  private CustomOrderActivity target;

  private View backView;

  private View submitView;

  public CustomOrderActivity_ViewBinding(final CustomOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description when the id is missing or has
    // another type, so a layout mismatch fails at bind time.
    target.email = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'email'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.backIv, "method 'back'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
  }

  @Override
  public void unbind() {
    CustomOrderActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.content = null;

    // Listeners are removed before the references are dropped, so the views no longer hold this
    // binding or the activity.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
