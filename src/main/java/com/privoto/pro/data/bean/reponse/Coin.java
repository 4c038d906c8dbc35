/*
 * Holds turntable entries, an effect value and a button title.
 */
package com.privoto.pro.data.bean.reponse;

import java.io.Serializable;
import java.util.List;

public class Coin implements Serializable {
    public List<Turntable> turntable;
    public int effect;
    public String btnTitle;
}
