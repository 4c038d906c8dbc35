/*
 * Read-only holder for one linked account's display data. The constructor sets all three fields,
 * and only getters follow.
 */
package com.privoto.pro.main.account;

/**
 * One linked account in the account lists: icon URL, name and channel (1 Instagram, 2 Facebook).
 */
public class AccountInfo {
    private String userIcon;
    private String userName;
    /**
     * Nothing restricts it to 1 or 2; any int passed to the constructor is returned by getChannel.
     */
    private int channel;

    public AccountInfo(String userIcon, String userName, int channel) {
        this.userIcon = userIcon;
        this.userName = userName;
        this.channel = channel;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public int getChannel() {
        return channel;
    }
}
