/*
 * Simple chat row holder with an empty constructor and one that fills all four fields at once.
 */
package com.branezo.liveapp.score.basketball.chat.entity;

/**
 * One chat room row: sender name, text, the ChatMsgType type and the sender's level.
 */
public class Msg {
    private String name;
    private String content;
    private int type;
    private int level;

    public Msg() {
    }

    /**
     * Arguments go in field order; name and content are both strings, so swapping them still
     * compiles but shows the text as the sender.
     */
    public Msg(String name, String content, int type, int level) {
        this.name = name;
        this.content = content;
        this.type = type;
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
