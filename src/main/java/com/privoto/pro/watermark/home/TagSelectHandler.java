package com.privoto.pro.watermark.home;

import com.syridex.common.util.ToastUtil;

import lib.watermark.builder.WatermarkBuilder;
import lib.watermark.builder.model.ImageWatermark;

/**
 * Shows the selected tag icon tiled over the photo.
 */
class TagSelectHandler implements WaterImageAdapter.TagSelectListener {
    final HomeActivity activity;

    TagSelectHandler(HomeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onTagSelected(WaterImageAdapter.TagItem item) {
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
