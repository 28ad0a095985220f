package com.branezo.liveapp.score.basketball.chat.entity;

/**
 * The content of one chat room socket message. sysType is one of ChatMsgType: 1 someone joined, 2 a
 * chat message, 3 muted, 4 chat closed.
 */
public class ChatBean {
    private int sysType;
    private String content;
    private UserBean user;

    public int getSysType() {
        return sysType;
    }

    public void setSysType(int sysType) {
        this.sysType = sysType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * The sender.
     */
    public static class UserBean {
        private String nickName;
        private int level;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
