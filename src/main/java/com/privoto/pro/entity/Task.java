/*
 * One class serves every task kind, and the fields a kind does not use stay null. The two
 * constructors cover plain tasks and share-style tasks. id, cover, marketLink and webLink have no
 * constructor slot and are set directly on the public fields.
 */
package com.privoto.pro.entity;

/**
 * One row of the free-coins task list. kind names the task ("daily_check_task", "share_task",
 * "custom_ad_task" ...); the other fields are filled only where that kind has them.
 */
public class Task {
    public String id;
    public String kind;
    public String title;
    public int reward;
    public String source;
    public String message;
    public String url;
    public String subtitle;
    public String cover;
    public String marketLink;
    public String webLink;

    /**
     * Builds a plain task; source, message, url and subtitle stay null.
     */
    public Task(String kind, String title, int reward) {
        this.kind = kind;
        this.title = title;
        this.reward = reward;
    }

    /**
     * The last four arguments follow ShareTask's field order: source, message, url, subtitle.
     */
    public Task(String kind, String title, int reward, String source, String message, String url, String subtitle) {
        this.kind = kind;
        this.title = title;
        this.reward = reward;
        this.source = source;
        this.message = message;
        this.url = url;
        this.subtitle = subtitle;
    }
}
