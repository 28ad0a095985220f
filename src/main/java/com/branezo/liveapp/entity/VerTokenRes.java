package com.branezo.liveapp.entity;

/**
 * Verification token response; data.chet is the token sent along with an SMS code request.
 */
public class VerTokenRes {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String chet;

        public String getChet() {
            return chet;
        }

        public void setChet(String chet) {
            this.chet = chet;
        }
    }
}
