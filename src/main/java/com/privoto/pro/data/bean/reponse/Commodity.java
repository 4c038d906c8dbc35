/*
 * Describes one listed item by offer id, text, price, image and type; price is held as a string.
 */
package com.privoto.pro.data.bean.reponse;

import java.io.Serializable;

public class Commodity implements Serializable {
    public String offerId;
    public String title;
    public String description;
    public String price;
    public String image;
    public String type;
}
