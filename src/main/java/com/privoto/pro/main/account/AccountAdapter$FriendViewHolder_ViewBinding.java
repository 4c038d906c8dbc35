/*
 * Binds and releases the friend row's two text views. The constructor resolves each one by id, and
 * unbind sets them to null so the holder stops referencing them.
 */
package com.privoto.pro.main.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;

public class AccountAdapter$FriendViewHolder_ViewBinding implements Unbinder {
    private AccountAdapter$FriendViewHolder target;

    public AccountAdapter$FriendViewHolder_ViewBinding(AccountAdapter$FriendViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from the row or the view is not a TextView,
        // and the message names the field.
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
        target.codeStr = Utils.findRequiredViewAsType(source, R.id.codeStr, "field 'codeStr'", TextView.class);
    }

    
    @Override
    public void unbind() {
        AccountAdapter$FriendViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.code = null;
        target.codeStr = null;
    }
}
