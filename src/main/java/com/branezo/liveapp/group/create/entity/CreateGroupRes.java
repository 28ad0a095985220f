/*
 * Plain bean for the reply to a create-group request: a code, a message and a data bean carrying
 * the new group's id and topic.
 */
package com.branezo.liveapp.group.create.entity;

/**
 * Create-group response; data is the new group.
 */
public class CreateGroupRes {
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

    public static class DataBean {
        /**
         * These are plain ints, so a reply or caller that never sets them leaves them at 0.
         */
        private int id;
        private int topic;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTopic() {
            return topic;
        }

        public void setTopic(int topic) {
            this.topic = topic;
        }
    }
}
