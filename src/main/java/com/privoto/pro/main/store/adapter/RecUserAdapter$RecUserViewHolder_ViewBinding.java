/*
 * Binds the avatar, name and checkbox views of a RecUserAdapter.RecUserViewHolder, and clears them
 * again. Each view is looked up under source by id and cast to its field type. unbind then sets
 * all three fields and the stored holder to null.
 */
package com.privoto.pro.main.store.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.infflowshgx.nazablue.R;

public class RecUserAdapter$RecUserViewHolder_ViewBinding implements Unbinder {
  private RecUserAdapter.RecUserViewHolder target;

  public RecUserAdapter$RecUserViewHolder_ViewBinding(RecUserAdapter.RecUserViewHolder target,
      View source) {
    this.target = target;

    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userCheckbox = Utils.findRequiredViewAsType(source, R.id.userCheckbox, "field 'userCheckbox'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    RecUserAdapter.RecUserViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.userName = null;
    target.userCheckbox = null;
  }
}
