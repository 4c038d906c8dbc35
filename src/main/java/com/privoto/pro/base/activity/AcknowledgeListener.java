package com.privoto.pro.base.activity;

import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.G;
import com.android.billingclient.api.L;
import com.android.billingclient.api.c_2;

/**
 * Acknowledge counterpart of ConsumeListener. Its intent carries the JSON and signature but no
 * token or order id.
 */
class AcknowledgeListener implements c_2 {
    final BaseActivity activity;
    final L purchase;

    AcknowledgeListener(BaseActivity activity, L purchase) {
        this.activity = activity;
        this.purchase = purchase;
    }

    @Override
    public void a(G billingResult) {
        // Acknowledgement succeeded: hand the purchase data to the activity.
        if (billingResult != null && billingResult.a() == 0) {
            // Result code 0 matches the consume path, so only the extras present tell the two
            // apart.
            Log.e(" acknowledgePurchase", purchase.b());
            Intent intent = new Intent();
            intent.putExtra("originalJson", purchase.b());
            intent.putExtra("signature", purchase.e());
            activity.setPurchaseResult(0, intent);
        }
    }
}
