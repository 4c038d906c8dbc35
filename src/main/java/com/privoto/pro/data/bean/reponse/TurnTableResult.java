/*
 * Plain holder read by field: index picks the slot, and description is the text to display.
 */
package com.privoto.pro.data.bean.reponse;

/**
 * Result of one turntable spin: the winning slot and the message shown when the wheel stops.
 */
public class TurnTableResult {
    public int index;
    public String description;
}
