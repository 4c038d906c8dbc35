/*
 * The constructor does no joining or checking, so account must already be in its combined form
 * when it is passed in.
 */
package com.privoto.pro.data.bean.request;

/**
 * Body of /v1/withdrawal: account is "<paypal account>###<email>", type is "leaderboard".
 */
public class WithdrawBody {
    public String account;
    public String type;

    public WithdrawBody(String account, String type) {
        this.account = account;
        this.type = type;
    }
}
