/*
 * Fills BonusModeActivity's bonusRv from the layout, throwing if that view is missing or of
 * another type. unbind nulls the field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.privoto.pro.main.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;

public class BonusModeActivity_ViewBinding implements Unbinder {
    private BonusModeActivity target;

    public BonusModeActivity_ViewBinding(BonusModeActivity target, View source) {
        this.target = target;

        target.bonusRv = Utils.findRequiredViewAsType(source, R.id.bonusRv, "field 'bonusRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BonusModeActivity target = this.target;
        // A null target marks the bindings as already cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.bonusRv = null;
    }
}
