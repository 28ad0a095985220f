/*
 * Holds the parsed response of the basketball live score list: a status code, a message, and the
 * matches in data, which stays null when the response has no data field.
 */
package com.branezo.liveapp.score.basketball.imdl.entity;

import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import java.util.List;

/**
 * Response of the basketball live score list.
 */
public class BBImdlRes {
    private int code;
    private String message;
    /**
     * Can be null or empty, so callers check it before iterating.
     */
    private List<BBImdlEntity> data;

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

    public List<BBImdlEntity> getData() {
        return data;
    }

    public void setData(List<BBImdlEntity> data) {
        this.data = data;
    }
}
