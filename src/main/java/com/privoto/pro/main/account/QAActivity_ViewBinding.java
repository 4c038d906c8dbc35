/*
 * Binds QAActivity's seven view fields and three click targets to a layout, and clears them in
 * unbind. backIv, llContactWhatsapp and llContactInstagram are each looked up once and used both
 * as a field and as a click target. Their views are kept so unbind can remove the listeners. The
 * other views are only assigned, and unbind can succeed only once.
 */
package com.privoto.pro.main.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;

public class QAActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, so a second unbind call finds it null and throws.
   */
  private QAActivity target;
  private View viewBackIv;
  private View viewContactWhatsapp;
  private View viewContactInstagram;

  public QAActivity_ViewBinding(QAActivity activity, View source) {
    this.target = activity;
    // Every lookup requires the id to exist in source and fails with the quoted description
    // otherwise.
    View view = Utils.findRequiredView(source, R.id.backIv, "field 'backIv' and method 'onViewClicked'");
    activity.backIv = Utils.castView(view, R.id.backIv, "field 'backIv'", ImageView.class);
    this.viewBackIv = view;
    // The activity declares onViewClicked() for backIv and onViewClicked(View) for the contact
    // rows. Each of the three views gets its own listener object, built from this binding and the
    // activity.
    view.setOnClickListener(new QABackClickListener(this, activity));

    activity.mainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", TextView.class);

    activity.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", ConstraintLayout.class);

    activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);

    activity.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);

    view = Utils.findRequiredView(source, R.id.ll_contact_whatsapp, "field 'llContactWhatsapp' and method 'onViewClicked'");
    activity.llContactWhatsapp = Utils.castView(view, R.id.ll_contact_whatsapp, "field 'llContactWhatsapp'", LinearLayout.class);
    this.viewContactWhatsapp = view;
    view.setOnClickListener(new QAWhatsappClickListener(this, activity));

    view = Utils.findRequiredView(source, R.id.ll_contact_instagram, "field 'llContactInstagram' and method 'onViewClicked'");
    activity.llContactInstagram = Utils.castView(view, R.id.ll_contact_instagram, "field 'llContactInstagram'", LinearLayout.class);
    this.viewContactInstagram = view;
    view.setOnClickListener(new QAInstagramClickListener(this, activity));
  }

  @Override
  public void unbind() {
    QAActivity qAActivity = this.target;
    if (qAActivity != null) {

      this.target = null;

      qAActivity.backIv = null;
      qAActivity.mainTitle = null;
      qAActivity.titleLayout = null;
      qAActivity.title = null;
      qAActivity.content = null;
      qAActivity.llContactWhatsapp = null;
      qAActivity.llContactInstagram = null;
      // Listeners are removed from the kept views before those references are dropped.
      this.viewBackIv.setOnClickListener(null);
      this.viewBackIv = null;
      this.viewContactWhatsapp.setOnClickListener(null);
      this.viewContactWhatsapp = null;
      this.viewContactInstagram.setOnClickListener(null);
      this.viewContactInstagram = null;
      return;
    }

    throw new IllegalStateException("Bindings already cleared.");
  }
}
