/*
 * Redraws the photo with the typed text as a tiled watermark after each edit of the home screen's
 * watermark field. It reads the text from the activity's field rather than from the callback
 * argument. Each watermark is built from selectedBitmap, not from what ivPhoto currently shows.
 */
package com.privoto.pro.watermark.home;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.syridex.common.util.ToastUtil;

import lib.watermark.builder.WatermarkBuilder;
import lib.watermark.builder.model.TextWatermark;

class WatermarkTextWatcher implements TextWatcher {
    final HomeActivity activity;

    WatermarkTextWatcher(HomeActivity activity){
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Without a photo, each keystroke shows this toast and changes nothing.
        if (activity.selectedBitmap == null) {
            ToastUtil.show("Please choose a photo firstly!");
            return;
        }
        // Clearing the field leaves the last watermark on screen.
        if (!TextUtils.isEmpty(activity.edtWaterMark.getText().toString())) {
            TextWatermark textLayer = new TextWatermark(activity.edtWaterMark.getText().toString());
            textLayer.setPositionX(0.5D);
            textLayer.setPositionY(0.5D);
            textLayer.setTextColor(Color.WHITE);
            textLayer.setTextShadow(0.1F, 5.0F, 5.0F, Color.BLUE);
            textLayer.setTextAlpha(150);
            textLayer.setRotation(30.0D);
            textLayer.setTextSize(20.0D);

            WatermarkBuilder options = WatermarkBuilder.create(activity, activity.selectedBitmap);
            options.addText(textLayer);
            options.setTiled(true);

            options.build().showOn(activity.ivPhoto);
        }
    }
}
