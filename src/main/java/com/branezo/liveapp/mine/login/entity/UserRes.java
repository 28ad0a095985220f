/*
 * Holds the signed-in user: a code and message, plus a DataBean of profile fields behind plain
 * accessor pairs. No field is checked or derived here. The display rules are only those written on
 * DataBean, and data stays null until set, so a reader should check code and data before reading
 * profile fields. Any field added to DataBean is stored along with the rest, since the whole
 * object is saved.
 */
package com.branezo.liveapp.mine.login.entity;

/**
 * The signed-in user. The whole object is kept as JSON by LoginService, so every field here
 * survives a save and reload. code 200 means the server accepted the request; message explains any
 * other code.
 */
public class UserRes {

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
     * portraitAudit: 1 the new portrait is approved and portrait shows it; 0 or 2 (under review or
     * rejected) shows portraitNew to the owner. updateCount 0 means the nickname can still be
     * changed; hasPassword and isAnchor are 0/1 flags. teamName and teamLogo are the chosen fan
     * team.
     */
    public static class DataBean {

        /**
         * An int that defaults to 0, so an id of 0 also appears when the field was never set.
         */
        private int id;
        private String nickName;
        private String mobile;
        /**
         * When portraitAudit is 0 or 2, this is not the image shown to the owner; portraitNew is.
         */
        private String portrait;
        private String portraitNew;
        private int portraitAudit;
        /**
         * Any value other than 0 means the nickname change is no longer open.
         */
        private int updateCount;
        /**
         * An int rather than a boolean, so test it as hasPassword == 1; nothing here rejects
         * values other than 0 and 1.
         */
        private int hasPassword;
        private String inviteCode;
        /**
         * Same 0/1 int form as hasPassword, so test it as isAnchor == 1.
         */
        private int isAnchor;
        /**
         * Plain counts that default to 0; nothing here keeps them in range.
         */
        private int gold;
        private int level;
        private int joinDay;
        /**
         * Both stay null until a fan team is set; a reader has to handle no team chosen.
         */
        private String teamName;
        private String teamLogo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getPortraitNew() {
            return portraitNew;
        }

        public void setPortraitNew(String portraitNew) {
            this.portraitNew = portraitNew;
        }

        public int getPortraitAudit() {
            return portraitAudit;
        }

        public void setPortraitAudit(int portraitAudit) {
            this.portraitAudit = portraitAudit;
        }

        public int getUpdateCount() {
            return updateCount;
        }

        public void setUpdateCount(int updateCount) {
            this.updateCount = updateCount;
        }

        public int getHasPassword() {
            return hasPassword;
        }

        public void setHasPassword(int hasPassword) {
            this.hasPassword = hasPassword;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public int getIsAnchor() {
            return isAnchor;
        }

        public void setIsAnchor(int isAnchor) {
            this.isAnchor = isAnchor;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getJoinDay() {
            return joinDay;
        }

        public void setJoinDay(int joinDay) {
            this.joinDay = joinDay;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getTeamLogo() {
            return teamLogo;
        }

        public void setTeamLogo(String teamLogo) {
            this.teamLogo = teamLogo;
        }
    }
}
