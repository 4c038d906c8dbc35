/*
 * Fields are set directly; counts default to 0 and silent to false.
 */
package com.privoto.pro.data.bean.request;

public class GetSilentFollowList {
    public String pk;
    public boolean silent; 
    public int count;
    public int followingCount;
}
