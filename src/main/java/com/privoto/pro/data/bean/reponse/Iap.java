/*
 * Holds an offer id, a string price, a minimum reward and its turntable entries.
 */
package com.privoto.pro.data.bean.reponse;

import java.io.Serializable;
import java.util.List;

public class Iap implements Serializable {
    public String offerId;
    public String price;
    public int minReward;
    public List<Turntable> turntable;
}
