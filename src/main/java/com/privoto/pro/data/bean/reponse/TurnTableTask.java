/*
 * Groups the turntable settings: an int reward plus the Coin and Iap values, each null when the
 * settings leave it out.
 */
package com.privoto.pro.data.bean.reponse;

import java.io.Serializable;

/**
 * settings.turntable_task: the task-list reward plus the coin and paid (iap) wheels.
 */
public class TurnTableTask implements Serializable {
    public int reward;
    public Coin coin;
    public Iap iap;
}
