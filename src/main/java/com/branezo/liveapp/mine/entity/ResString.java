package com.branezo.liveapp.mine.entity;

/**
 * Response whose data is a single string. code 200 means the server accepted the request; message
 * explains any other code.
 */
public class ResString {

    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
