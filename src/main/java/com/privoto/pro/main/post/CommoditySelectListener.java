/*
 * Handles the user picking a commodity in CustomServiceActivity: it stores the choice, parses its
 * price into unitPrice, resets the quantity to 1 and refreshes the count and total labels.
 */
package com.privoto.pro.main.post;

import com.privoto.pro.data.bean.reponse.Commodity;
import com.privoto.pro.main.post.a.CommodityAdapter;

import java.math.BigDecimal;

class CommoditySelectListener implements CommodityAdapter.SelectionListener {
    final CustomServiceActivity activity;

    CommoditySelectListener(CustomServiceActivity customServiceActivity) {
        activity = customServiceActivity;
    }

    @Override
    public void onSelected(Commodity commodity) {
        activity.selectedCommodity = commodity;
        activity.unitPrice = activity.parsePrice(activity.selectedCommodity.price);

        // Picking a commodity always restarts at quantity 1, so the total equals the unit price,
        // e.g. 4.99 shows $4.99.
        activity.quantity = new BigDecimal("1");
        activity.tvCount.setText("" + activity.quantity);
        activity.tvTotal.setText("$" + activity.unitPrice.multiply(activity.quantity));
    }
}
