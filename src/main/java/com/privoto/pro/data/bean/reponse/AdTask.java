/*
 * Holds one ad task's title, reward, provider and ad identifiers, and a must_click flag; plain
 * public fields with no behaviour or checks.
 */
package com.privoto.pro.data.bean.reponse;

import java.io.Serializable;

public class AdTask implements Serializable {
    public String title;
    public int reward;
    public String provider_type;
    public String provider_id;
    public String fb_interstitial_id;
    public String admob_reward_id;
    public boolean must_click;
}
