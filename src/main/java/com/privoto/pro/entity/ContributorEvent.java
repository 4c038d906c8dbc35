/*
 * Immutable event carrying leaderboard contributor data and an int popup type; both are fixed at
 * construction and passed to the receiver unchanged.
 */
package com.privoto.pro.entity;

import com.privoto.pro.data.bean.reponse.Contributor;

/**
 * EventBus event asking the leaderboard to show its rank popup for the given contributor data;
 * type is the popup type passed to showRankPopup.
 */
public class ContributorEvent {
    private Contributor.Data data;
    private int type;

    public ContributorEvent(Contributor.Data data, int type) {
        this.data = data;
        this.type = type;
    }

    public Contributor.Data getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}
