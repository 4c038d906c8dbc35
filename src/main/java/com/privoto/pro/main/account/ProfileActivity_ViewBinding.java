/*
 * Connects ProfileActivity's @BindView fields and click handling to views in a layout, and
 * disconnects them in unbind. The constructor looks up each id in source, assigns the activity's
 * fields and attaches one listener per clickable view, keeping those views in its own fields.
 * unbind uses those kept views to clear the listeners, then nulls everything, and it can succeed
 * only once.
 */
package com.privoto.pro.main.account;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.infflowshgx.nazablue.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the bindings as cleared.
   */
  private ProfileActivity target;
  private View viewUserIcon;
  private View viewBackImg;
  private View viewNameLayout;
  private View viewGenderLayout;
  private View viewBirthdayLayout;

  /**
   * Utils.findRequiredView throws, naming the field or method from its description string, if
   * source lacks an id, so the layout must contain all nine ids looked up here.
   */
  public ProfileActivity_ViewBinding(ProfileActivity activity, View source) {
    this.target = activity;
    // userIcon is both a bound field and a click target, so one lookup serves both the cast and
    // the listener.
    View view = Utils.findRequiredView(source, R.id.userIcon, "field 'userIcon' and method 'onViewClicked'");
    activity.userIcon = Utils.castView(view, R.id.userIcon, "field 'userIcon'", SimpleDraweeView.class);
    this.viewUserIcon = view;
    view.setOnClickListener(new ProfileUserIconClickListener(this, activity));
    activity.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);

    activity.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);

    activity.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);

    activity.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", FrameLayout.class);

    // backImg and the three layouts are only click targets, so just the view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    this.viewBackImg = view;
    view.setOnClickListener(new ProfileBackClickListener(this, activity));

    view = Utils.findRequiredView(source, R.id.nameLayout, "method 'onViewClicked'");
    this.viewNameLayout = view;
    view.setOnClickListener(new ProfileNameClickListener(this, activity));

    view = Utils.findRequiredView(source, R.id.genderLayout, "method 'onViewClicked'");
    this.viewGenderLayout = view;
    view.setOnClickListener(new ProfileGenderClickListener(this, activity));

    view = Utils.findRequiredView(source, R.id.birthdayLayout, "method 'onViewClicked'");
    this.viewBirthdayLayout = view;
    view.setOnClickListener(new ProfileBirthdayClickListener(this, activity));
  }

  @Override
  public void unbind() {
    ProfileActivity profileActivity = this.target;
    if (profileActivity != null) {

      // Clearing target first means a second unbind sees null and reaches the
      // IllegalStateException below.
      this.target = null;

      profileActivity.userIcon = null;
      profileActivity.name = null;
      profileActivity.gender = null;
      profileActivity.birthday = null;
      profileActivity.progressBarLayout = null;
      this.viewUserIcon.setOnClickListener(null);
      this.viewUserIcon = null;
      this.viewBackImg.setOnClickListener(null);
      this.viewBackImg = null;
      this.viewNameLayout.setOnClickListener(null);
      this.viewNameLayout = null;
      this.viewGenderLayout.setOnClickListener(null);
      this.viewGenderLayout = null;
      this.viewBirthdayLayout.setOnClickListener(null);
      this.viewBirthdayLayout = null;
      return;
    }

    throw new IllegalStateException("Bindings already cleared.");
  }
}
