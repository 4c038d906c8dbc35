/*
 * Describes one custom ad task with its text, reward, cover and links. is_new is a string rather
 * than a boolean, so it holds text, not a true/false flag.
 */
package com.privoto.pro.data.bean.reponse;

import java.io.Serializable;

public class CustomAdTask implements Serializable {
    public String id;
    public String title;
    public String tag;
    public String description;
    public int reward;
    public String cover;
    public String marketLink;
    public String webLink;
    public String is_new;
    public String btnTitle;
    public String kind;
}
