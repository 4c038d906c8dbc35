/*
 * Carries an environment value, an offer id and a payment intent string, optionally with a
 * currency. The values sit in private fields with getters and setters, and the class is
 * Java-serializable.
 */
package com.privoto.pro.data.bean.request;

import java.io.Serializable;

public class PaymentCBRequest implements Serializable {
    private String env;
    private String offerId;
    private String paymentIntentCS;
    private String currency;

    /**
     * Leaves currency null.
     */
    public PaymentCBRequest(String env, String offerId, String paymentIntentCS) {
        this.env = env;
        this.offerId = offerId;
        this.paymentIntentCS = paymentIntentCS;
    }

    /**
     * Takes currency third and paymentIntentCS last, unlike the three-argument form, which puts
     * paymentIntentCS third; all are Strings, so a mix-up is not caught at compile time.
     */
    public PaymentCBRequest(String env, String offerId, String currency, String paymentIntentCS) {
        this.env = env;
        this.offerId = offerId;
        this.currency = currency;
        this.paymentIntentCS = paymentIntentCS;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEnv() {
        return env;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getPaymentIntentCS() {
        return paymentIntentCS;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setPaymentIntentCS(String paymentIntentCS) {
        this.paymentIntentCS = paymentIntentCS;
    }
}
