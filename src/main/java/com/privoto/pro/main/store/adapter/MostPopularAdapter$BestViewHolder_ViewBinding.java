/*
 * Connects the seven view fields of a MostPopularAdapter row holder, the plus icon among them, to
 * views found by id in the row, and nulls them all on unbind. unbind clears its own target first
 * and throws on a second call, so each binding can be released only once.
 */
package com.privoto.pro.main.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.infflowshgx.nazablue.R;

public class MostPopularAdapter$BestViewHolder_ViewBinding implements Unbinder {

    private MostPopularAdapter.BestViewHolder target;

    /**
     * findRequiredViewAsType throws, naming the quoted field, when an id is missing or its view
     * has a different class, so a mismatched layout fails when the row is created.
     */
    public MostPopularAdapter$BestViewHolder_ViewBinding(MostPopularAdapter.BestViewHolder target, View source) {
        this.target = target;

        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", SimpleDraweeView.class);
        target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", ImageView.class);
        target.rankNum = Utils.findRequiredViewAsType(source, R.id.rankNum, "field 'rankNum'", TextView.class);
        target.likeNum = Utils.findRequiredViewAsType(source, R.id.likeNum, "field 'likeNum'", TextView.class);
        target.followNum = Utils.findRequiredViewAsType(source, R.id.followNum, "field 'followNum'", TextView.class);
        target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", ImageView.class);
    }

    @Override
    public void unbind() {
        MostPopularAdapter.BestViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userName = null;
        target.userIcon = null;
        target.rank = null;
        target.rankNum = null;
        target.likeNum = null;
        target.followNum = null;
        target.plus = null;
    }
}
