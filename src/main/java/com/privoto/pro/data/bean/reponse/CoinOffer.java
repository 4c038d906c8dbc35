/*
 * Describes one purchasable coin offer, built only through its five-argument constructor.
 */
package com.privoto.pro.data.bean.reponse;

import java.io.Serializable;

public class CoinOffer implements Serializable {
    public String offer_id;
    public String iap;
    public int discount;
    public int effect;
    public boolean is_best_deal;

    /**
     * Arguments run effect, iap, discount, offer_id, is_best_deal, which differs from the field
     * order. Declaring this constructor removes the implicit no-argument one.
     */
    public CoinOffer(int effect, String iap, int discount, String offer_id, boolean is_best_deal) {
        this.effect = effect;
        this.offer_id = offer_id;
        this.iap = iap;
        this.is_best_deal = is_best_deal;
        this.discount = discount;
    }
}
