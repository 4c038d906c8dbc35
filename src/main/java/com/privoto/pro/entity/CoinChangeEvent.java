/*
 * Immutable event holding a name and a settings snapshot, both fixed at construction; a subscriber
 * must null-check the snapshot before reading user.coins.
 */
package com.privoto.pro.entity;

import com.privoto.pro.data.bean.reponse.AppSettings;

/**
 * EventBus event carrying fresh settings; subscribers read the coin balance from
 * getAppSettings().user.coins. The settings may be null.
 */
public class CoinChangeEvent {
    private String event;
    private AppSettings appSettings;

    public CoinChangeEvent(String event, AppSettings appSettings) {
        this.event = event;
        this.appSettings = appSettings;
    }

    public String getEvent() {
        return event;
    }

    public AppSettings getAppSettings() {
        return appSettings;
    }
}
