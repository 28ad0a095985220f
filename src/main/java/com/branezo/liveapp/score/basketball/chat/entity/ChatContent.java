package com.branezo.liveapp.score.basketball.chat.entity;

/**
 * Response of sending a chat message; a code other than 200 carries the reason in message.
 */
public class ChatContent {
    private int code;
    private String message;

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
}
