/*
 * Holds an environment value and an offer id, plus an optional currency, a nested BuyViewRequest
 * and a data and signature pair, in private fields with getters and setters. Five constructors
 * each set a larger subset of the fields, and anything not passed stays null until a setter fills
 * it.
 */
package com.privoto.pro.data.bean.request;

import java.io.Serializable;

public class PaymentRequest implements Serializable {
    private String env;
    private String offerId;
    private BuyViewRequest viewRequest;
    private String currency;
    private String data;
    private String signature;

    /**
     * Sets only env and offerId.
     */
    public PaymentRequest(String env, String offerId) {
        this.env = env;
        this.offerId = offerId;
    }

    /**
     * A BuyViewRequest third argument selects this form, while a String selects the currency form
     * below; passing a bare null as the third argument is ambiguous and needs a cast.
     */
    public PaymentRequest(String env, String offerId, BuyViewRequest viewRequest) {
        this.env = env;
        this.offerId = offerId;
        this.viewRequest = viewRequest;
    }

    public PaymentRequest(String env, String offerId, String currency) {
        this.env = env;
        this.offerId = offerId;
        this.currency = currency;
    }

    public PaymentRequest(String env, String offerId, String currency, BuyViewRequest viewRequest) {
        this.env = env;
        this.offerId = offerId;
        this.currency = currency;
        this.viewRequest = viewRequest;
    }

    /**
     * The only constructor that sets data and signature; otherwise they can be set later through
     * setters.
     */
    public PaymentRequest(String env, String offerId, String currency, BuyViewRequest viewRequest, String data, String signature) {
        this.env = env;
        this.offerId = offerId;
        this.currency = currency;
        this.viewRequest = viewRequest;
        this.data = data;
        this.signature = signature;
    }

    /**
     * Accessor names use BuyViewRequest while the field is viewRequest, so the JavaBeans property
     * name is buyViewRequest.
     */
    public BuyViewRequest getBuyViewRequest() {
        return viewRequest;
    }

    public String getCurrency() {
        return currency;
    }

    public String getData() {
        return data;
    }

    public String getEnv() {
        return env;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getSignature() {
        return signature;
    }

    public void setBuyViewRequest(BuyViewRequest viewRequest) {
        this.viewRequest = viewRequest;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
