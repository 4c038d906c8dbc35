/*
 * Wraps one message string, set by the constructor and readable directly.
 */
package com.privoto.pro.data.bean.request;

public class Log {
    public String message;

    public Log(String message) {
        this.message = message;
    }
}
