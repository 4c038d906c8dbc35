/*
 * Handles the confirm button of the copy-tags dialog. It reads the stored tagCoin balance, copies
 * the item's tags through the adapter, then charges the user and tells the coin label to refresh.
 * When the balance is too low it opens the store instead.
 */
package com.privoto.pro.watermark.detail;

import android.content.Intent;

import com.syridex.common.util.LoginStateStore;
import com.syridex.common.util.ToastUtil;
import com.privoto.pro.util.AdDialogs;
import com.privoto.pro.watermark.store.TagStoreActivity;

import org.greenrobot.eventbus.EventBus;

class CopyTagConfirmListener implements AdDialogs.DialogCallback {

    final CopyTagClickListener parent;

    CopyTagConfirmListener(CopyTagClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onConfirm() {
        int coins = (int) LoginStateStore.getValue(parent.adapter.context, "tagCoin", 0);
        if (coins > 10) {
            String tips;
            // Coins are taken only when the copy reports success; e.g. 25 coins become 15 after a
            // successful copy, while a failed copy keeps 25 and only shows a toast.
            if (parent.adapter.copyToClipboard(parent.item.tags)) {
                coins -= 10;
                LoginStateStore.putValue(parent.adapter.context, "tagCoin", coins);
                // HomeActivity listens for this string and re-reads the stored balance into its
                // coin label.
                EventBus.getDefault().post("refreshTagCoins");
                tips = "Copy success!";
            } else {
                tips = "Copy fail";
            }
            ToastUtil.show(tips);
        }else{
            Intent intent = new Intent(parent.adapter.context, TagStoreActivity.class);
            parent.adapter.context.startActivity(intent);
        }
    }
}
