/*
 * Pairs an account icon with the Graph node its posts are read from; pageUrl is fixed when the
 * object is built and can only be read, while userIcon stays public and writable.
 */
package com.privoto.pro.fb;

/**
 * One Facebook account icon, as FacebookApp stores them under SP_FB_PAGES: first the signed-in
 * user (pageUrl ""), then each page the user manages.
 */
public class PageProfileInfo {
    public String userIcon;
    /**
     * The page's Graph id, the node its posts are read from.
     */
    private String pageUrl;

    PageProfileInfo(String userIcon, String pageUrl) {
        this.userIcon = userIcon;
        this.pageUrl = pageUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }
}
