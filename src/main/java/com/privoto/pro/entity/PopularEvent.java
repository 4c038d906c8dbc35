/*
 * Immutable event wrapping one Popular.Data value exactly as the sender passed it, null included.
 */
package com.privoto.pro.entity;

import com.privoto.pro.data.bean.reponse.Popular;

/**
 * EventBus event handing most-popular data to the leaderboard, which keeps it for its popup.
 */
public class PopularEvent {
    private Popular.Data data;

    public PopularEvent(Popular.Data data) {
        this.data = data;
    }

    public Popular.Data getData() {
        return data;
    }
}
