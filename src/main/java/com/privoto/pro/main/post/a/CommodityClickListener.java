/*
 * Toggles the adapter's single selection when a card is tapped. Tapping another card repaints the
 * old selection, moves selectedPosition to this card, repaints it and tells any SelectionListener.
 * Tapping the chosen card again sets selectedPosition to -1 and repaints it, with no callback.
 * Each repaint passes payload 1, so only the selection visuals rebind.
 */
package com.privoto.pro.main.post.a;

import android.view.View;

import com.privoto.pro.data.bean.reponse.Commodity;

class CommodityClickListener implements View.OnClickListener {
    final CommodityAdapter adapter;
    final int position;
    final Commodity commodity;

    CommodityClickListener(CommodityAdapter adapter, int position, Commodity commodity) {
        this.adapter = adapter;
        this.position = position;
        this.commodity = commodity;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedPosition != position) {
            adapter.notifyItemChanged(adapter.selectedPosition, 1);
            adapter.selectedPosition = position;
            adapter.notifyItemChanged(position, 1);
            if (adapter.listener != null) {
                adapter.listener.onSelected(commodity);
            }
        } else {
            adapter.selectedPosition = -1;
            adapter.notifyItemChanged(position, 1);
        }
    }
}
