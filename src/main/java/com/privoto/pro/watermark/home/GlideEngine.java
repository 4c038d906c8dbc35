/*
 * ImageEngine for PictureSelector that loads every image by its URL or path with Glide into the
 * given ImageView.
 */
package com.privoto.pro.watermark.home;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Loads the picker's thumbnails and previews with Glide; PictureSelector refuses to open without an
 * image engine.
 */
public class GlideEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // This overload loads exactly like the three-argument one, into imageView alone.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are decoded at 180 by 180 px and cropped to fill, slightly smaller than
        // grid thumbnails.
        Glide.with(context).load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid thumbnails are decoded at 200 by 200 px rather than full size, then centre-cropped
        // to a square.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
