package com.branezo.liveapp.mine.entity;

/**
 * Response whose data is a single int. code 200 means the server accepted the request; message
 * explains any other code.
 */
public class ResInt {

    private int code;
    private String message;
    private int data;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
