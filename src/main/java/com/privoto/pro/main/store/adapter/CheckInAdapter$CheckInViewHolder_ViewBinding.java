/*
 * Connects the three view fields of a CheckInAdapter row holder to views found by id, and nulls
 * them on unbind, which throws if called a second time.
 */
package com.privoto.pro.main.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;

public class CheckInAdapter$CheckInViewHolder_ViewBinding implements Unbinder {

    private CheckInAdapter.CheckInViewHolder target;

    /**
     * Each lookup throws if the id is missing from the row layout or if its view is not of the
     * requested class.
     */
    public CheckInAdapter$CheckInViewHolder_ViewBinding(CheckInAdapter.CheckInViewHolder target, View source) {
        this.target = target;

        target.dayNumTv = Utils.findRequiredViewAsType(source, R.id.dayNumTv, "field 'dayNumTv'", TextView.class);
        target.coinIv = Utils.findRequiredViewAsType(source, R.id.coinIv, "field 'coinIv'", ImageView.class);
        target.coinNumTv = Utils.findRequiredViewAsType(source, R.id.coinNumTv, "field 'coinNumTv'", TextView.class);
    }

    @Override
    public void unbind() {
        CheckInAdapter.CheckInViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dayNumTv = null;
        target.coinIv = null;
        target.coinNumTv = null;
    }
}
