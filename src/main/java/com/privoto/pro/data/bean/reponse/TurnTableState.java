/*
 * Plain holder of the two raw strings; nothing here checks or normalizes their values.
 */
package com.privoto.pro.data.bean.reponse;

/**
 * Which turntable is offered: type "iap" or "coin", state "on" when it can be spun.
 */
public class TurnTableState {
    public String type;
    public String state;
}
