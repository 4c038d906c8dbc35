/*
 * A Throwable that carries a server status string and message, both as public mutable fields.
 */
package com.syridex.common.net;

public class ApiException extends Throwable {
    public String status;
    public String msg;

    public ApiException(String status, String msg) {
        this.status = status;
        this.msg = msg;
    }
}
