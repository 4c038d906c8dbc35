/*
 * A generic response envelope filled by Gson from server JSON. It holds a numeric code, a message,
 * the server's now string, a typed data payload and a version.
 */
package com.syridex.common.net;

public class BaseBean<T> {

    /**
     * code : 0
     * message : string
     * now : string
     * data : {}
     * version : string
     */

    private int code;
    private String message;
    private String now;
    private T data;
    private String version;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * The getter and setter are named Msg, but they read and write the message field, so the JSON
     * key still has to be message.
     */
    public String getMsg() {
        return message;
    }

    public void setMsg(String message) {
        this.message = message;
    }

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Labels code as status and leaves out now and version, so the log text differs from the
        // field names.
        return "BaseBean{" +
                "status=" + code +
                ", msg='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
