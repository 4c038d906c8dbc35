/*
 * Binds the footer holder's add-account layout from its item view, and nulls it again on unbind.
 */
package com.privoto.pro.main.account;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;

public class UserInfoListAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private UserInfoListAdapter.BottomViewHolder target;

  public UserInfoListAdapter$BottomViewHolder_ViewBinding(UserInfoListAdapter.BottomViewHolder target,
      View source) {
    this.target = target;

    // This is a required lookup, so ButterKnife throws if the layout lacks ll_add_account.
    target.llAddAccount = Utils.findRequiredViewAsType(source, R.id.ll_add_account, "field 'llAddAccount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserInfoListAdapter.BottomViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddAccount = null;
  }
}
