/*
 * Request body whose constructor stores the offer id and the raw receipt pair unchanged. data and
 * signature must come from the same purchase for the signature to match the receipt.
 */
package com.privoto.pro.data.bean.request;

/**
 * Body of /v1/googleplay/coin: the coin offer and its Play receipt (data = originalJson,
 * signature). Same fields as GPViews minus the post being promoted.
 */
public class GPCoins {
    public String offerId;
    public String data;
    public String signature;

    public GPCoins(String offerId, String data, String signature) {
        this.offerId = offerId;
        this.data = data;
        this.signature = signature;
    }
}
