/*
 * Describes the reward for one check-in day count, with a special flag.
 */
package com.privoto.pro.data.bean.reponse;

import java.io.Serializable;

public class CheckinReward implements Serializable {

    public int reward;
    public int checkin_days;
    public boolean isSpecial;

}
