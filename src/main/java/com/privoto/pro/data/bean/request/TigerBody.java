/*
 * Holds a bet, a line number and a token in private fields with getters and setters, all set by
 * the one constructor.
 */
package com.privoto.pro.data.bean.request;

public class TigerBody {
    /**
     * A plain int with no range check here, so zero or negative values pass through.
     */
    private int bet;
    private int line;
    private String token;

    public TigerBody(int bet, int line, String token) {
        this.bet = bet;
        this.line = line;
        this.token = token;
    }

    public int getBet() {
        return bet;
    }

    public int getLine() {
        return line;
    }

    public String getToken() {
        return token;
    }

    public void setBet(int bet) {
        this.bet = bet;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
