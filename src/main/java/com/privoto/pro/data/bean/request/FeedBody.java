/*
 * Holds an _id, source, checksum, type and the slient flag; the second constructor also sets pk,
 * which the first leaves null.
 */
package com.privoto.pro.data.bean.request;

public class FeedBody {
    public String _id;
    public String source;
    public String checksum;
    public String type;
    /**
     * A primitive, so it can never be null; both constructors assign it explicitly.
     */
    public boolean slient;
    public String pk;

    public FeedBody(String _id, String source, String checksum, String type, boolean slient) {
        this._id = _id;
        this.source = source;
        this.checksum = checksum;
        this.type = type;
        this.slient = slient;
    }

    public FeedBody(String _id, String source, String checksum, String type, boolean slient, String pk) {
        this._id = _id;
        this.source = source;
        this.checksum = checksum;
        this.type = type;
        this.slient = slient;
        this.pk = pk;
    }
}
