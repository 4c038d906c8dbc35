/*
 * Butter Knife binding for HomeListAdapter.ListViewHolder: the constructor looks up each annotated
 * view in the item layout and assigns it to the holder's fields, and unbind releases them.
 * findRequiredViewAsType throws an exception naming the field when an id is missing or the view
 * has another type, so the item layout must contain all ten views with the expected classes.
 */
package com.privoto.pro.main.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.stripe.android.R;

public class HomeListAdapter$ListViewHolder_ViewBinding implements Unbinder {
    private HomeListAdapter.ListViewHolder holder;

    public HomeListAdapter$ListViewHolder_ViewBinding(HomeListAdapter.ListViewHolder holder, View source) {
        this.holder = holder;
        // The image id comes from the Stripe library's R class, matching the holder's annotation,
        // while every other id comes from the app's R class.
        holder.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
        holder.description = Utils.findRequiredViewAsType(source, com.infflowshgx.nazablue.R.id.description, "field 'description'", TextView.class);
        holder.share = Utils.findRequiredViewAsType(source, com.infflowshgx.nazablue.R.id.share, "field 'share'", ImageView.class);
        holder.follow = Utils.findRequiredViewAsType(source, com.infflowshgx.nazablue.R.id.follow, "field 'follow'", ImageView.class);
        holder.like = Utils.findRequiredViewAsType(source, com.infflowshgx.nazablue.R.id.like, "field 'like'", ImageView.class);
        holder.likeLayout = Utils.findRequiredViewAsType(source, com.infflowshgx.nazablue.R.id.likeLayout, "field 'likeLayout'", RelativeLayout.class);
        holder.followLayout = Utils.findRequiredViewAsType(source, com.infflowshgx.nazablue.R.id.followLayout, "field 'followLayout'", RelativeLayout.class);
        holder.shareLayout = Utils.findRequiredViewAsType(source, com.infflowshgx.nazablue.R.id.shareLayout, "field 'shareLayout'", RelativeLayout.class);
        holder.postHandleLayout = Utils.findRequiredViewAsType(source, com.infflowshgx.nazablue.R.id.postHandleLayout, "field 'postHandleLayout'", LinearLayout.class);
        holder.labelTv = Utils.findRequiredViewAsType(source, com.infflowshgx.nazablue.R.id.label, "field 'labelTv'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeListAdapter.ListViewHolder holder = this.holder;
        // A second unbind finds the holder already cleared and throws, so each binding can be
        // unbound only once.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the holder reference first marks this binding as used before the view fields
        // are cleared, so the holder no longer keeps the item views reachable.
        this.holder = null;
        holder.image = null;
        holder.description = null;
        holder.share = null;
        holder.follow = null;
        holder.like = null;
        holder.likeLayout = null;
        holder.followLayout = null;
        holder.shareLayout = null;
        holder.postHandleLayout = null;
        holder.labelTv = null;
    }
}
