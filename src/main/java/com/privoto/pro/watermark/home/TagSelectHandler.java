package com.privoto.pro.watermark.home;

import android.content.Intent;

import com.infflowshgx.nazablue.R;
import com.privoto.pro.watermark.detail.TagDetailActivity;
import com.syridex.common.util.ToastUtil;

import lib.watermark.builder.WatermarkBuilder;
import lib.watermark.builder.model.ImageWatermark;

/**
 * Shows the selected tag icon tiled over the photo; the "All Tags" row opens TagDetailActivity.
 */
class TagSelectHandler implements WaterImageAdapter.TagSelectListener {
    final HomeActivity activity;

    TagSelectHandler(HomeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onTagSelected(WaterImageAdapter.TagItem item) {
        // "All Tags" opens the tag groups to copy instead of stamping its icon.
        if (item.iconRes == R.mipmap.tags) {
            activity.startActivity(new Intent(activity, TagDetailActivity.class));
            return;
        }
        if(activity.selectedBitmap==null){
            ToastUtil.show("Please choose a photo firstly!");
            return;
        }

        ImageWatermark mDrawable = new ImageWatermark(activity,item.iconRes);
        // Starts from the unmarked photo, so a tag replaces the current text watermark.
        WatermarkBuilder options = WatermarkBuilder.create(activity, activity.selectedBitmap);
        options.addImage(mDrawable);
        options.setTiled(true);

        options.build().showOn(activity.ivPhoto);

    }
}
