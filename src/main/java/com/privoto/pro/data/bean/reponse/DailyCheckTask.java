/*
 * Holds the title and reward of the daily check task, with no logic.
 */
package com.privoto.pro.data.bean.reponse;

import java.io.Serializable;

public class DailyCheckTask implements Serializable {

    public String title;
    public int reward;
}
