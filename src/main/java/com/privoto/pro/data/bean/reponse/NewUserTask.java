/*
 * Plain serializable holder of the new-user offer's reward, time, like and follow numbers, read
 * through its public fields.
 */
package com.privoto.pro.data.bean.reponse;

import java.io.Serializable;

/**
 * The free offer a new user gets; PostsFragment turns it into a ViewOffer.
 */
public class NewUserTask implements Serializable {
    public int reward;
    public int time;
    public int like;
    public int follow;
}
