/*
 * Immutable wheel-slot model. index positions the slot, and count is display text, so no numeric
 * reward is kept here.
 */
package com.privoto.pro.entity;

/**
 * One slot of the lottery wheel: its position and the reward shown on it, as text.
 */
public class Prize {
    private int index;
    private String count;

    public Prize(int index, String count) {
        this.index = index;
        this.count = count;
    }

    public int getIndex() {
        return index;
    }

    public String getCount() {
        return count;
    }
}
