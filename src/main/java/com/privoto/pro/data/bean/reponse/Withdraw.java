/*
 * Holds the withdrawal history as a list of rows, each with a timestamp, user name, currency and
 * state, reached only through getters. getData is null when the response has no data array.
 */
package com.privoto.pro.data.bean.reponse;

import java.util.List;

/**
 * Withdrawal history, without the BaseBean envelope.
 */
public class Withdraw {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * One reward row. updatedat is epoch milliseconds; state "withdraw" means it can be claimed.
     */
    public static class Data {
        /**
         * A long, because epoch milliseconds exceed the int range.
         */
        private long updatedat;
        private String username;
        private String currency;
        /**
         * Compared as text, so any value other than "withdraw" counts as not claimable.
         */
        private String state;

        public long getUpdatedat() {
            return updatedat;
        }

        public String getUsername() {
            return username;
        }

        public String getCurrency() {
            return currency;
        }

        public String getState() {
            return state;
        }
    }
}
