/*
 * Read-only holder filled by deserialization. getData returns null when the response has no data
 * object, and the client secret and id have no setters.
 */
package com.privoto.pro.data.bean.reponse;

/**
 * Response of /v1/paymentIntent, without the BaseBean envelope. data holds the Stripe payment
 * intent's client secret and id.
 */
public class PaymentRes {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String clientSecret;
        private String id;

        public String getClientSecret() {
            return clientSecret;
        }

        public String getId() {
            return id;
        }
    }
}
