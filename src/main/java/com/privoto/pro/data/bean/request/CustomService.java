/*
 * The constructor stores the three values as given and does no check on the type or the email
 * address.
 */
package com.privoto.pro.data.bean.request;

/**
 * Body of v1/feedback: the feedback type ("feedback", "payment", "vip"), the reply email and the
 * message text.
 */
public class CustomService {
    public String type;
    public String email;
    public String content;

    public CustomService(String type, String email, String content) {
        this.type = type;
        this.email = email;
        this.content = content;
    }
}
