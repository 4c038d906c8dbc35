/*
 * Binds PageStoreFragment's task list, native ad container, progress layout and native_GAP
 * template view, throwing through ButterKnife's Utils if any view is missing or has the wrong
 * type. unbind() nulls those fields and may run only once.
 */
package com.privoto.pro.main.store;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.infflowshgx.nazablue.R;

public class PageStoreFragment_ViewBinding implements Unbinder {
  private PageStoreFragment fragment;

  public PageStoreFragment_ViewBinding(PageStoreFragment fragment, View source) {
    this.fragment = fragment;

    fragment.storeRecyclerView = Utils.findRequiredViewAsType(source, R.id.storeRecyclerView, "field 'storeRecyclerView'", RecyclerView.class);
    fragment.nativeAdLayout = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'nativeAdLayout'", NativeAdLayout.class);
    fragment.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", FrameLayout.class);
    fragment.native_GAP = Utils.findRequiredViewAsType(source, R.id.native_GAP, "field 'native_GAP'", TemplateView.class);
  }

  @Override
  public void unbind() {
    PageStoreFragment target = this.fragment;
    // A second unbind() finds the fragment already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.storeRecyclerView = null;
    target.nativeAdLayout = null;
    target.progressBarLayout = null;
    target.native_GAP = null;
  }
}
