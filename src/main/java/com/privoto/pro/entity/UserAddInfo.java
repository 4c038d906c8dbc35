/*
 * Has setters only and no constructor arguments, so a fresh instance holds three nulls until the
 * caller sets the one field being edited.
 */
package com.privoto.pro.entity;

/**
 * Body of /v1/device/addDeviceInfo. Only the field being edited is set; the others stay null.
 */
public class UserAddInfo {
    private String username;
    private String gender;
    private String birthday;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
