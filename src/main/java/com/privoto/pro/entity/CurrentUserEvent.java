/*
 * Immutable event fixed at construction. Receivers tell the platform apart by channel, and
 * userIcon is only a URL, not the account itself.
 */
package com.privoto.pro.entity;

/**
 * EventBus event naming the account now selected, by its icon URL. channel is 1 for Instagram and
 * 2 for Facebook.
 */
public class CurrentUserEvent {
    private String userIcon;
    private int channel;

    public CurrentUserEvent(String userIcon, int channel) {
        this.userIcon = userIcon;
        this.channel = channel;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public int getChannel() {
        return channel;
    }
}
