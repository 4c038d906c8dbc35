/*
 * Fields are set directly; _ids defaults to null, not an empty list.
 */
package com.privoto.pro.data.bean.request;

import java.util.List;

public class InitFinish {
    public String pk;
    public boolean silent;
    public List<String> _ids;
    public String checksum;
}
