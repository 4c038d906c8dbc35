package com.privoto.pro.data.bean.reponse;

import java.io.Serializable;

/**
 * settings.rate_task: the title and reward of the free-coins page's rate row.
 */
public class RateTask implements Serializable {
    public String title;
    public int reward;
}
