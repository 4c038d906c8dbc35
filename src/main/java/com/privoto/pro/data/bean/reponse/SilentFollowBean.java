package com.privoto.pro.data.bean.reponse;

/**
 * One suggested account of /v1/feed/init. isChecked is set on the client by the list checkbox.
 */
public class SilentFollowBean {
    public String pk;
    public String userName;
    public String avatar;
    public boolean isChecked;
}
