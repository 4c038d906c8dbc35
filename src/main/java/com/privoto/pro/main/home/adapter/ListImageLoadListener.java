/*
 * Fresco controller listener tied to one HomeListAdapter row; only onFinalImageSet is overridden,
 * so failures and intermediate images leave the row's size as it is.
 */
package com.privoto.pro.main.home.adapter;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Sizes a row's image to its picture's aspect ratio once the picture has loaded.
 */
class ListImageLoadListener extends BaseControllerListener<ImageInfo> {
    final HomeListAdapter adapter;
    final HomeListAdapter.ListViewHolder holder;

    ListImageLoadListener(HomeListAdapter adapter, HomeListAdapter.ListViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        // Uses the holder given at construction; the adapter's applyAspectRatio does the sizing
        // from the decoded pixel width and height.
        adapter.applyAspectRatio(holder.image, imageInfo.getWidth(), imageInfo.getHeight());
    }
}
