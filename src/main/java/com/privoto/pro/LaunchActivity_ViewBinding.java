/*
 * Binds LaunchActivity's views in the ButterKnife style. The constructor looks up each required
 * view in source, assigns the four bound fields on the target, and attaches one debounced listener
 * to each of five clickable views: two route to insLogin, two to fbLogin and one to backClick. It
 * keeps the clickable views so unbind can detach their listeners and drop every reference to the
 * activity.
 */
package com.privoto.pro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.infflowshgx.nazablue.R;

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  private View insLoginLayoutView;
  private View fbLoginLayoutView;
  private View insLoginButtonView;
  private View fbLoginButtonView;
  private View backButtonView;

  public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.insLoginLayout, "field 'insLoginLayout' and method 'insLogin'");
    target.insLoginLayout = Utils.castView(view, R.id.insLoginLayout, "field 'insLoginLayout'", LinearLayout.class);
    // Retained only so unbind can clear this view's listener later.
    insLoginLayoutView = view;
    view.setOnClickListener(new InsLayoutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fbLoginLayout, "field 'fbLoginLayout' and method 'fbLogin'");
    target.fbLoginLayout = Utils.castView(view, R.id.fbLoginLayout, "field 'fbLoginLayout'", LinearLayout.class);
    fbLoginLayoutView = view;
    view.setOnClickListener(new FbLayoutClickListener(this, target));
    // logo and appName take no clicks, so each is looked up and cast in one step and is not
    // retained here.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", SimpleDraweeView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.login_app_name, "field 'appName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.insLogin, "method 'insLogin'");
    insLoginButtonView = view;
    view.setOnClickListener(new InsButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fbLogin, "method 'fbLogin'");
    fbLoginButtonView = view;
    view.setOnClickListener(new FbButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.backIv, "method 'backClick'");
    backButtonView = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  public void unbind() {
    LaunchActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields and every listener breaks the links between the activity and its
    // view tree.
    target.insLoginLayout = null;
    target.fbLoginLayout = null;
    target.logo = null;
    target.appName = null;

    insLoginLayoutView.setOnClickListener(null);
    insLoginLayoutView = null;
    fbLoginLayoutView.setOnClickListener(null);
    fbLoginLayoutView = null;
    insLoginButtonView.setOnClickListener(null);
    insLoginButtonView = null;
    fbLoginButtonView.setOnClickListener(null);
    fbLoginButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
