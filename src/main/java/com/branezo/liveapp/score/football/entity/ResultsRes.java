/*
 * Wraps list responses in the same code and message envelope as ImdlRes, but with the matches one
 * level deeper.
 */
package com.branezo.liveapp.score.football.entity;

import java.util.List;

/**
 * Response of the football results, schedule and followed-match lists; the matches are in
 * data.result.
 */
public class ResultsRes {
    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * An extra level between the envelope and the match list. Both data and result can be null, so
     * a reader must check each before iterating.
     */
    public static class DataBean {
        private List<Imdl> result;

        public List<Imdl> getResult() {
            return result;
        }

        public void setResult(List<Imdl> result) {
            this.result = result;
        }
    }
}
