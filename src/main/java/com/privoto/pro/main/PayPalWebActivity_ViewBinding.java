/*
 * Binds a PayPalWebActivity's web view, loading indicator, security image and back button from its
 * layout, and clears them on unbind. A missing or wrongly typed view makes the required lookups
 * fail at bind time rather than later at first use.
 */
package com.privoto.pro.main;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoto.pro.widget.loading.AVLoadingIndicatorView;
import com.infflowshgx.nazablue.R;

public class PayPalWebActivity_ViewBinding implements Unbinder {
  private PayPalWebActivity target;

  private View backView;

  public PayPalWebActivity_ViewBinding(final PayPalWebActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.securityImg = Utils.findRequiredViewAsType(source, R.id.securityImg, "field 'securityImg'", AppCompatImageView.class);
    // The back image has no field, only a handler, so just its view is kept for detaching the
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new PayPalBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    PayPalWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.loading = null;
    target.securityImg = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
