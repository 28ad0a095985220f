/*
 * Holds one hot search word in a single string field, null until set.
 */
package com.branezo.liveapp.live.entity;

/**
 * One hot search word.
 */
public class HotWord {
    private String word;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
