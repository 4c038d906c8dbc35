/*
 * Binds the list, spinner container and refresh layout of a HomeRecycleViewFragment from its
 * inflated view, and releases them on unbind(). The constructor throws IllegalStateException if
 * any id is missing or has the wrong view type.
 */
package com.privoto.pro.main.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;

public class HomeRecycleViewFragment_ViewBinding implements Unbinder {
  private HomeRecycleViewFragment target;

  public HomeRecycleViewFragment_ViewBinding(HomeRecycleViewFragment target, View source) {
    this.target = target;

    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.homeRecyclerView, "field 'homeRecyclerView'", RecyclerView.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", FrameLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeRecycleViewFragment target = this.target;
    // unbind() works only once, because the second call finds target already null. After the
    // check, the fields are nulled so the fragment drops the old views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecyclerView = null;
    target.progressBarLayout = null;
    target.swipeRefreshLayout = null;
  }
}
