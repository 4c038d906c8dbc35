/*
 * Holds a device's ad list, two status flags and a coin count.
 */
package com.privoto.pro.data.bean.reponse;

import java.util.List;

public class DeviceInfo {
    public List<String> ads;
    public boolean is_new;
    public boolean is_rated;
    public int coin;
}
