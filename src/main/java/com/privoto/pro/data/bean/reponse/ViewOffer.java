/*
 * Describes one purchasable offer through public fields and orders offers by follow count, so
 * lists of offers can be sorted directly. The only constructor fills the fields a new-user offer
 * needs. offer_id, iap, discount and coins keep their defaults unless they are set afterwards.
 */
package com.privoto.pro.data.bean.reponse;

import java.io.Serializable;

/**
 * An offer of views/followers, paid with coins (type "coin") or money (type "iap", price text in
 * iap). Offers sort by follow count, smallest first.
 */
public class ViewOffer implements Serializable, Comparable<ViewOffer> {
    public String offer_id;
    public String type;
    public String iap;
    public int discount;
    public int effect;
    public int follow;
    public int like;
    public int coins;
    public boolean is_newer;
    public int time;

    /**
     * Builds the new-user offer, which has no offer_id and costs no coins.
     */
    public ViewOffer(int effect, boolean is_newer, int time, int like, int follow, String type) {
        this.effect = effect;
        this.is_newer = is_newer;
        this.time = time;
        this.like = like;
        this.follow = follow;
        this.type = type;
    }

    @Override
    public int compareTo(ViewOffer other) {
        // Integer.compare avoids the overflow that subtracting could cause. For example, follow
        // 100 against 500 gives a negative value, so sorting puts the 100 offer first. Two offers
        // with equal follow compare as 0, whatever their other fields hold.
        return Integer.compare(follow, other.follow);
    }
}
