/*
 * Carries an id and a checksum, both set by its only constructor.
 */
package com.privoto.pro.data.bean.request;

public class AdTurnTable {
    public String _id;
    public String checksum;

    public AdTurnTable(String id, String cs) {
        this._id = id;
        this.checksum = cs;
    }
}
