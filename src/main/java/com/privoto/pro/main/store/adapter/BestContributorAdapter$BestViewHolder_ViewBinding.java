/*
 * Connects the eight view fields of a BestContributorAdapter row holder to views found by id in
 * the row, and nulls them again on unbind. The constructor fills every field at once. unbind
 * clears its own target reference first and throws on a second call, so each binding can be
 * released only once.
 */
package com.privoto.pro.main.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.infflowshgx.nazablue.R;

public class BestContributorAdapter$BestViewHolder_ViewBinding implements Unbinder {

    private BestContributorAdapter.BestViewHolder target;

    /**
     * findRequiredViewAsType throws, naming the quoted field, when an id is missing or its view
     * has another class, so a mismatched row layout fails as soon as the row is created.
     */
    public BestContributorAdapter$BestViewHolder_ViewBinding(BestContributorAdapter.BestViewHolder target, View source) {
        this.target = target;

        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", SimpleDraweeView.class);
        target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", ImageView.class);
        target.rankNum = Utils.findRequiredViewAsType(source, R.id.rankNum, "field 'rankNum'", TextView.class);
        target.likeNum = Utils.findRequiredViewAsType(source, R.id.likeNum, "field 'likeNum'", TextView.class);
        target.followNum = Utils.findRequiredViewAsType(source, R.id.followNum, "field 'followNum'", TextView.class);
        target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.moneyLayout, "field 'moneyLayout'", LinearLayout.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    }

    @Override
    public void unbind() {
        BestContributorAdapter.BestViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes any repeat call hit the check above.
        this.target = null;

        target.userName = null;
        target.userIcon = null;
        target.rank = null;
        target.rankNum = null;
        target.likeNum = null;
        target.followNum = null;
        target.moneyLayout = null;
        target.money = null;
    }
}
