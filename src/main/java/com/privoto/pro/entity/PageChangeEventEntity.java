/*
 * Immutable event naming the target bottom tab and child tab, with an optional follow-up action
 * name that is fixed at construction.
 */
package com.privoto.pro.entity;

/**
 * EventBus event asking the main screen to switch to bottom tab changeTo and, inside it, to child
 * tab childChangeTo. event optionally names a follow-up action, e.g. "newerTask".
 */
public class PageChangeEventEntity {
    private int changeTo;
    private int childChangeTo;
    private String event;

    /**
     * Leaves event null, so receivers must handle a missing follow-up action; the three-argument
     * form names one.
     */
    public PageChangeEventEntity(int changeTo, int childChangeTo) {
        this.changeTo = changeTo;
        this.childChangeTo = childChangeTo;
    }

    public PageChangeEventEntity(int changeTo, int childChangeTo, String event) {
        this.changeTo = changeTo;
        this.childChangeTo = childChangeTo;
        this.event = event;
    }

    public int getChangeTo() {
        return changeTo;
    }

    public int getChildChangeTo() {
        return childChangeTo;
    }

    public String getEvent() {
        return event;
    }
}
