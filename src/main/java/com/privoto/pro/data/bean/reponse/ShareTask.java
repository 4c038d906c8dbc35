package com.privoto.pro.data.bean.reponse;

import java.io.Serializable;

/**
 * One share task: source is the target ("facebook", "whatsapp" ...), message and url are what
 * gets shared.
 */
public class ShareTask implements Serializable {
    public String title;
    public int reward;
    public String source;
    public String message;
    public String url;
    public String subtitle;
}
