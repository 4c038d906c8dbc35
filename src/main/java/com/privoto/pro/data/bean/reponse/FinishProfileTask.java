/*
 * Holds the title and reward of the finish-profile task, with no logic.
 */
package com.privoto.pro.data.bean.reponse;

import java.io.Serializable;

public class FinishProfileTask implements Serializable {

    public String title;
    public int reward;
}
