/*
 * Wraps the live list response; FBImdlFragment treats a null data list as a failed load.
 */
package com.branezo.liveapp.score.football.entity;

import java.util.List;

/**
 * Response of the football live score list.
 */
public class ImdlRes {
    private int code;
    private String message;
    /**
     * Rows are shown in the order given here; the fragment filters them but does not sort them.
     */
    private List<Imdl> data;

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

    public List<Imdl> getData() {
        return data;
    }

    public void setData(List<Imdl> data) {
        this.data = data;
    }
}
