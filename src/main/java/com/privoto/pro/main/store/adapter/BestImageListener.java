/*
 * Fresco controller listener for one row of the most-popular list: once the final image has been
 * set it makes the row's plus view visible, while every other loading event, including failure and
 * release, is a no-op, so a row whose image fails leaves the plus view as it was.
 */
package com.privoto.pro.main.store.adapter;

import android.graphics.drawable.Animatable;
import android.view.View;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

class BestImageListener implements ControllerListener<ImageInfo> {
    final MostPopularAdapter adapter;
    final MostPopularAdapter.BestViewHolder holder;

    BestImageListener(MostPopularAdapter adapter, MostPopularAdapter.BestViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override public void onSubmit(String id, Object callerContext) {

    }

    @Override public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

    }

    @Override public void onIntermediateImageFailed(String id, Throwable throwable) {

    }

    @Override public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        holder.plus.setVisibility(View.VISIBLE);
    }

    @Override public void onRelease(String id) {

    }

    @Override public void onFailure(String id, Throwable throwable) {

    }
}
