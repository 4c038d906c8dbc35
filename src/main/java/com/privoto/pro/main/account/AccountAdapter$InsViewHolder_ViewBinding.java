/*
 * Fills and clears the Ins row holder's switch field. The constructor looks the view up by id, and
 * unbind drops both the holder and the switch references.
 */
package com.privoto.pro.main.account;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;

public class AccountAdapter$InsViewHolder_ViewBinding implements Unbinder {
    private AccountAdapter$InsViewHolder target;

    public AccountAdapter$InsViewHolder_ViewBinding(AccountAdapter$InsViewHolder target, View source) {
        this.target = target;

        target.insSwitch = Utils.findRequiredViewAsType(source, R.id.switchInsLogin, "field 'insSwitch'", Switch.class);
    }

    
    @Override
    public void unbind() {
        AccountAdapter$InsViewHolder target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.insSwitch = null;
    }
}
