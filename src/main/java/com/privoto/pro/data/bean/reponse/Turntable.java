/*
 * Holds a single int, which stays 0 when the response has no count.
 */
package com.privoto.pro.data.bean.reponse;

import java.io.Serializable;

/**
 * One wheel slot: the amount it awards.
 */
public class Turntable implements Serializable {
    public int count;
}
