/*
 * A plain holder filled from the JSON response that checks none of its fields, so data and
 * data.result may be null. Readers test both, as BBProcessResultMainFragment.getData and
 * BBSelectService.filter do.
 */
package com.branezo.liveapp.score.basketball.result.entity;

import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import java.util.List;

/**
 * Response of the basketball results, schedule and followed-match lists; the matches are in
 * data.result.
 */
public class BBResultRes {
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
     * The nested data level; BBSelectService.filter removes entries from its result list in place.
     */
    public static class DataBean {
        private List<BBImdlEntity> result;

        public List<BBImdlEntity> getResult() {
            return result;
        }

        public void setResult(List<BBImdlEntity> result) {
            this.result = result;
        }
    }
}
