package com.branezo.liveapp.score.settings.entity;

/**
 * Response whose data is a plain true/false result. code 200 means the server accepted the request.
 */
public class ResTrue {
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
