/*
 * Holds one decoded page of chat history: a status code, a message and a list of DataBean rows,
 * each with a message id, sender name, sender level and the message text.
 */
package com.branezo.liveapp.score.basketball.chat.entity;

import java.util.List;

/**
 * Response of one page of chat room history, oldest first. The id of the first entry is the cursor
 * for the next page.
 */
public class ChatHistoryRes {
    private int code;
    private String message;
    /**
     * Stays null until set, so code reading it must handle a missing list as well as an empty one.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Message id, the same kind of id ChatHistoryReq2 takes as the point to page back from.
         */
        private int id;
        private String userName;
        private String statementLater;// 消息内容
        /**
         * Sender level, the value a Msg row carries in its level field.
         */
        private int level;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getStatementLater() {
            return statementLater;
        }

        public void setStatementLater(String statementLater) {
            this.statementLater = statementLater;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
