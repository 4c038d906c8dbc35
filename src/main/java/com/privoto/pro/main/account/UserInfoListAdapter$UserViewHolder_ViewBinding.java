/*
 * Binds an account row holder's name, icon, channel label and row container by id from the row
 * layout, and nulls them on unbind. Every lookup is required, so a layout missing any of these ids
 * fails at bind time.
 */
package com.privoto.pro.main.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.infflowshgx.nazablue.R;

public class UserInfoListAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private UserInfoListAdapter.UserViewHolder target;

  public UserInfoListAdapter$UserViewHolder_ViewBinding(UserInfoListAdapter.UserViewHolder target,
      View source) {
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", SimpleDraweeView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.channel, "field 'tvChannel'", TextView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_userInfo, "field 'llUserInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserInfoListAdapter.UserViewHolder target = this.target;
    // target is cleared before the fields, so any repeated unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.userIcon = null;
    target.tvChannel = null;
    target.llUserInfo = null;
  }
}
