/*
 * Holds an invite task's reward and limit, both longs that default to 0.
 */
package com.privoto.pro.data.bean.reponse;

import java.io.Serializable;

public class InviteTask implements Serializable {
    public long reward;
    public long limit;
}
