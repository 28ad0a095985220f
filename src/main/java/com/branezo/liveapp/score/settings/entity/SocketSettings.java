/*
 * Holds the server's push settings answer: a result code, a message and a DataBean of six
 * switches. SocketSettingsService keeps the accepted DataBean as JSON in preferences and parses it
 * back with fastjson, so the DataBean's property names are the stored keys. When no copy is stored
 * or it fails to parse, the service builds a DataBean with every switch at 1.
 */
package com.branezo.liveapp.score.settings.entity;

/**
 * Push settings held on the server. Every switch is 1 for on and 0 for off.
 */
public class SocketSettings {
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
     * An int field absent from a parsed copy stays 0 and so reads as off, unlike a missing copy,
     * which reads as all on.
     */
    public static class DataBean {
        private int goalBtn;// 进球提醒
        private int endBtn;// 比赛结束提醒
        private int beforeBtn;// 赛前提醒
        private int finalBtn;// 完场提醒
        private int sysBtn;// 系统消息
        private int quietTimeBtn;// 免打扰时段

        public int getGoalBtn() {
            return goalBtn;
        }

        public void setGoalBtn(int goalBtn) {
            this.goalBtn = goalBtn;
        }

        public int getEndBtn() {
            return endBtn;
        }

        public void setEndBtn(int endBtn) {
            this.endBtn = endBtn;
        }

        public int getBeforeBtn() {
            return beforeBtn;
        }

        public void setBeforeBtn(int beforeBtn) {
            this.beforeBtn = beforeBtn;
        }

        public int getFinalBtn() {
            return finalBtn;
        }

        public void setFinalBtn(int finalBtn) {
            this.finalBtn = finalBtn;
        }

        public int getSysBtn() {
            return sysBtn;
        }

        public void setSysBtn(int sysBtn) {
            this.sysBtn = sysBtn;
        }

        public int getQuietTimeBtn() {
            return quietTimeBtn;
        }

        public void setQuietTimeBtn(int quietTimeBtn) {
            this.quietTimeBtn = quietTimeBtn;
        }
    }
}
