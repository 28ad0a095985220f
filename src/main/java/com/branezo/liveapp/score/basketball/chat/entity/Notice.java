/*
 * Holds a notice response made of a message, an integer code and a nested DataBean of chat room
 * rules. Every field is set and read through plain getters and setters with no checks, so an
 * absent data block leaves getData returning null and an unset int stays 0. In DataBean, an
 * allowTalk value of 1 equals ChatConst.CODE_ALLOW_TALK_TRUE, which marks the room as open.
 */
package com.branezo.liveapp.score.basketball.chat.entity;

public class Notice {

    private String message;
    private int code;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Chat room rule settings. Each int field defaults to 0 when it is not set, and for allowTalk
     * that 0 means muted under the scheme in its field comment.
     */
    public static class DataBean {

        private int id;

        /* 是否禁言  0-禁言 1-关闭禁言*/
        private int allowTalk;

        /* 整体关闭时间 */
        private int cahtCloseTime;

        /* 发言频率 */
        private int sendFrequency;

        /* 提示频率 */
        private int remindFrequency;

        /* 关键字个数 */
        private int kwMaxCount;

        /* 系统提示语 */
        private String sysRemindMsg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAllowTalk() {
            return allowTalk;
        }

        public void setAllowTalk(int allowTalk) {
            this.allowTalk = allowTalk;
        }

        public int getCahtCloseTime() {
            return cahtCloseTime;
        }

        public void setCahtCloseTime(int cahtCloseTime) {
            this.cahtCloseTime = cahtCloseTime;
        }

        public int getSendFrequency() {
            return sendFrequency;
        }

        public void setSendFrequency(int sendFrequency) {
            this.sendFrequency = sendFrequency;
        }

        public int getRemindFrequency() {
            return remindFrequency;
        }

        public void setRemindFrequency(int remindFrequency) {
            this.remindFrequency = remindFrequency;
        }

        public int getKwMaxCount() {
            return kwMaxCount;
        }

        public void setKwMaxCount(int kwMaxCount) {
            this.kwMaxCount = kwMaxCount;
        }

        public String getSysRemindMsg() {
            return sysRemindMsg;
        }

        public void setSysRemindMsg(String sysRemindMsg) {
            this.sysRemindMsg = sysRemindMsg;
        }
    }
}
