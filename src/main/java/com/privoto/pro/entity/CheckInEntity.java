/*
 * Immutable row model for the check-in popup. The reward is kept as display text, so no arithmetic
 * is done on it here, and checked cannot change after construction.
 */
package com.privoto.pro.entity;

/**
 * One day slot of the check-in popup: the day label, the coin reward as text, and whether the day
 * is already checked.
 */
public class CheckInEntity {
    private String dateStr;
    private String coinNum;
    private boolean checked;

    public CheckInEntity(String dateStr, String coinNum, boolean checked) {
        this.dateStr = dateStr;
        this.coinNum = coinNum;
        this.checked = checked;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getCoinNum() {
        return coinNum;
    }

    public boolean isChecked() {
        return checked;
    }
}
