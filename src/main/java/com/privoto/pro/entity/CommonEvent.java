/*
 * Generic immutable event: one name and one string are fixed by the constructor, so this single
 * class serves any named message whose payload fits in text.
 */
package com.privoto.pro.entity;

/**
 * EventBus event with a name and one text payload, e.g. "PayPalRedirect" with the URL to open.
 */
public class CommonEvent {
    private String event;
    private String content;

    public CommonEvent(String event, String content) {
        this.event = event;
        this.content = content;
    }

    public String getEvent() {
        return event;
    }

    public String getContent() {
        return content;
    }
}
