package com.branezo.liveapp.score.basketball.imdl.entity;

/**
 * One basketball socket message; data is the JSON text of the event itself.
 */
public class BBSocketEvent {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
