/*
 * Assigns the back button, avatar and coin text views of BuyCoinActivity from its layout; each
 * lookup throws if the id is missing or the type differs. unbind clears them and the target, and
 * calling it twice throws IllegalStateException.
 */
package com.privoto.pro.main.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.infflowshgx.nazablue.R;

public class BuyCoinActivity_ViewBinding implements Unbinder {
    private BuyCoinActivity target;


    public BuyCoinActivity_ViewBinding(BuyCoinActivity target, View source) {
        this.target = target;


        target.ivBack = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'ivBack'", ImageView.class);
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", SimpleDraweeView.class);
        target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tvCoinCount, "field 'tvCoinCount'", TextView.class);
    }

    @Override
    public void unbind() {
        BuyCoinActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivBack = null;
        target.userIcon = null;
        target.tvCoinCount = null;
    }
}
