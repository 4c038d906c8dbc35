/*
 * Pairs an invite code with a checksum in private fields, both set by the constructor and reached
 * through getters and setters. Neither value is checked, so nulls pass straight through.
 */
package com.privoto.pro.data.bean.request;

public class InviteCode {
    private String inviteCode;
    private String checksum;

    public InviteCode(String inviteCode, String checksum) {
        this.inviteCode = inviteCode;
        this.checksum = checksum;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
