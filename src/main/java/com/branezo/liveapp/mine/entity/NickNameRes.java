package com.branezo.liveapp.mine.entity;

/**
 * Nickname check or change result: data is true when the name was accepted. code 200 means the
 * server accepted the request; message explains any other code.
 */
public class NickNameRes {

    private int code;
    private String message;
    private boolean data;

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

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
