/*
 * Gson target for one Graph post: the two requested fields map onto cover and publish, and type
 * and page_url stay null until a caller sets them.
 */
package com.privoto.pro.fb;

import com.google.gson.annotations.SerializedName;

/**
 * One Facebook post: its picture and its permalink. type ("facebook" / "facebook_page") and
 * page_url are filled in by the posts screen.
 */
public class FbPost {
    @SerializedName("full_picture")
    public String cover;
    @SerializedName("permalink_url")
    public String publish;
    public String type;
    public String page_url;
}
