/*
 * Plain serializable record of the current user, read through public fields. coins defaults to 0
 * and is_new to false when the response omits them.
 */
package com.privoto.pro.data.bean.reponse;

import java.io.Serializable;

/**
 * The device's user as the server knows it: coin balance, new-user flag, invite codes and profile.
 */
public class User implements Serializable {
    public int coins;
    public boolean is_new;
    public String invitingCode;
    public String invitedCode;
    public String username;
    public String gender;
    public String birthday;
}
