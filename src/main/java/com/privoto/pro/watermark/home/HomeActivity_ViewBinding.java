/*
 * Binds HomeActivity's view fields for ButterKnife. The constructor looks up each view by id in
 * the given root and assigns it to the matching field, and unbind clears those fields again. It
 * holds the activity only until unbind, so the fields are valid between those two calls.
 */
package com.privoto.pro.watermark.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoto.pro.widget.NumberAnimTextView;
import com.infflowshgx.nazablue.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup is required: an id not found in the layout, or a view of another type, fails
    // here with the field name in the message instead of leaving the field null.
    target.rvWaterMark = Utils.findRequiredViewAsType(source, R.id.rvWaterMark, "field 'rvWaterMark'", RecyclerView.class);
    target.coinWrapper = Utils.findRequiredViewAsType(source, R.id.coin_wrapper, "field 'coinWrapper'", LinearLayout.class);
    target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinNum'", NumberAnimTextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.edtWaterMark = Utils.findRequiredViewAsType(source, R.id.edtWaterMark, "field 'edtWaterMark'", EditText.class);
    target.btnExport = Utils.findRequiredViewAsType(source, R.id.btnExport, "field 'btnExport'", Button.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWaterMark = null;
    target.coinWrapper = null;
    target.tvCoinNum = null;
    target.ivVip = null;
    target.edtWaterMark = null;
    target.btnExport = null;
    target.ivPhoto = null;
  }
}
