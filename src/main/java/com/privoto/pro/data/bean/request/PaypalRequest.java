/*
 * Carries an amount as a string, an offer id and a nonce, plus an optional BuyViewRequest that
 * only the setter can supply. All four sit in private fields with getters and setters.
 */
package com.privoto.pro.data.bean.request;

public class PaypalRequest {
    private String amount;
    private String offerId;
    private String nonce;
    private BuyViewRequest buyViewRequest;

    /**
     * Leaves buyViewRequest null; call setBuyViewRequest afterwards when it is needed.
     */
    public PaypalRequest(String amount, String offerId, String nonce) {
        this.amount = amount;
        this.offerId = offerId;
        this.nonce = nonce;
    }

    public String getAmount() {
        return amount;
    }

    public BuyViewRequest getBuyViewRequest() {
        return buyViewRequest;
    }

    public String getNonce() {
        return nonce;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBuyViewRequest(BuyViewRequest buyViewRequest) {
        this.buyViewRequest = buyViewRequest;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }
}
