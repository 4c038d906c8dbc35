/*
 * Binds PageFreeFragment's views from the inflated layout and routes banner taps through
 * BannerClickListener. The constructor fills each view field, throwing through ButterKnife's Utils
 * if a required view is missing or has the wrong type. unbind() clears those fields and the
 * banner's click listener, and it may run only once.
 */
package com.privoto.pro.main.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;

public class PageFreeFragment_ViewBinding implements Unbinder {
  private PageFreeFragment fragment;

  private View bannerLayoutView;

  public PageFreeFragment_ViewBinding(final PageFreeFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    fragment.storeRecyclerView = Utils.findRequiredViewAsType(source, R.id.storeRecyclerView, "field 'storeRecyclerView'", RecyclerView.class);
    fragment.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    // Looked up as a plain View first so the same view can be both cast into bannerLayout and kept
    // for clearing its click listener in unbind().
    view = Utils.findRequiredView(source, R.id.bannerLayout, "field 'bannerLayout' and method 'bannerClick'");
    fragment.bannerLayout = Utils.castView(view, R.id.bannerLayout, "field 'bannerLayout'", RelativeLayout.class);
    bannerLayoutView = view;
    view.setOnClickListener(new BannerClickListener(this, fragment));
    fragment.bannerStr2 = Utils.findRequiredViewAsType(source, R.id.bannerStr2, "field 'bannerStr2'", TextView.class);
    fragment.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
  }

  @Override
  public void unbind() {
    PageFreeFragment target = this.fragment;
    // A second unbind() finds the fragment already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.storeRecyclerView = null;
    target.banner = null;
    target.bannerLayout = null;
    target.bannerStr2 = null;
    target.label = null;

    // Removes the banner's click listener so the view no longer points back to the fragment
    // through the listener.
    bannerLayoutView.setOnClickListener(null);
    bannerLayoutView = null;
  }
}
