/*
 * Plain data holder for one order, read through its public fields; nothing is computed here.
 */
package com.privoto.pro.data.bean.reponse;

/**
 * One past order: the offer bought and how much of it is still to be delivered.
 */
public class Order {
    public String _id;
    public ViewOffer viewOffer;
    public int remainingCount;
}
