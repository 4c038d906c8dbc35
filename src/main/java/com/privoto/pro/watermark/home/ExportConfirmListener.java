package com.privoto.pro.watermark.home;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.syridex.common.util.LoginStateStore;
import com.syridex.common.util.ToastUtil;
import com.privoto.pro.util.AdDialogs;
import com.privoto.pro.watermark.store.TagStoreActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Charges 10 coins and saves the shown watermarked image, or opens the store.
 */
class ExportConfirmListener implements AdDialogs.DialogCallback {

    final ExportClickListener exportClick;

    ExportConfirmListener(ExportClickListener exportClick) {
        this.exportClick = exportClick;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onConfirm() {
        int coins = (int) LoginStateStore.getValue(exportClick.activity, "tagCoin", 0);

        // More than 10 coins are needed; exactly 10 opens the store.
        if (coins > 10) {
            //导出功能
            // Saves what the ImageView shows, so the watermark is included; coins are taken only
            // once the JPEG is written (2), not when the save asked for permission or failed.
            if (exportClick.activity.saveBitmap(((BitmapDrawable) exportClick.activity.ivPhoto.getDrawable()).getBitmap()) == 2) {
                coins -= 10;
                LoginStateStore.putValue(exportClick.activity, "tagCoin", coins);
                EventBus.getDefault().post("refreshTagCoins");
                ToastUtil.show("success!");
            }
        }else{
            Intent intent = new Intent(exportClick.activity, TagStoreActivity.class);
            exportClick.activity.startActivity(intent);
        }
    }
}
