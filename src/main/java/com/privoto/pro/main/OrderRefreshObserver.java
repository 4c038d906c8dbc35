/*
 * Handles the response that loads the first page of order history. A non-empty page replaces the
 * adapter's orders, sets the cursor to the last order's _id, and shows the WhatsApp button. The
 * empty label follows only this response. Completion stops the refresh spinner.
 */
package com.privoto.pro.main;

import android.view.View;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.privoto.pro.data.bean.reponse.Order;

import io.reactivex.disposables.Disposable;

import java.util.List;

class OrderRefreshObserver extends Observer<BaseBean<List<Order>>> {
    final OrderlistActivity activity;
    OrderRefreshObserver(OrderlistActivity activity) {
        this.activity = activity;
    }
    @Override
    public void OnDisposable(Disposable disposable) {

    }

    @Override
    public void OnSuccess(BaseBean<List<Order>> t) {
        List<Order> orders = t.getData();
        // An empty result leaves the old adapter contents in place but still shows the empty
        // label, because the label check below looks only at this response.
        if (orders != null && orders.size() > 0) {
            activity.adapter.setOrders(orders);
            // This resets the paging cursor, so the next load-more continues from the end of this
            // fresh page.
            activity.orderId = orders.get(orders.size() - 1)._id;
            activity.ivWhatsapp.setVisibility(View.VISIBLE);
        }
        // Unlike the load-more observer, the label here depends on this response alone. For
        // example, a null data field shows the label even if older rows are still listed.
        activity.tvEmpty.setVisibility(orders == null || orders.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void OnFail(String errorMessage) {

    }

    @Override
    public void OnCompleted() {
        activity.swipeToLoadLayout.setRefreshing(false);
    }
}
