/*
 * Connects StripePayActivity's six view fields to its layout and routes clicks on the back and pay
 * buttons to the activity's backButton and pay methods. Both clickable views are kept so unbind
 * can remove their listeners after clearing the fields. unbind works once and throws on a second
 * call.
 */
package com.privoto.pro.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;
import com.stripe.android.view.CardInputWidget;

public class StripePayActivity_ViewBinding implements Unbinder {
  private StripePayActivity target;

  private View backButtonView;

  private View payView;

  public StripePayActivity_ViewBinding(final StripePayActivity target, View source) {
    this.target = target;

    View view;
    // The back button serves as both a field and a click target, so one lookup feeds the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'backButton'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new StripePayBackClickListener(this, target));
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.cardInputWidget = Utils.findRequiredViewAsType(source, R.id.cardInputWidget, "field 'cardInputWidget'", CardInputWidget.class);
    // Same pattern for pay; its debounced listener drops a second tap that lands before the first
    // is handled.
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'pay'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", AppCompatButton.class);
    payView = view;
    view.setOnClickListener(new StripePayPayClickListener(this, target));
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StripePayActivity target = this.target;
    // target is cleared first, so this check is what makes repeated unbind calls fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.pageTitle = null;
    target.titleLayout = null;
    target.cardInputWidget = null;
    target.pay = null;
    target.progressBarLayout = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
