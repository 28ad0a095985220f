/*
 * Keeps the saved words in one list that starts empty rather than null, though setHistory can
 * replace it.
 */
package com.branezo.liveapp.live.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved search words, newest first.
 */
public class SearchHistory {
    private List<String> history = new ArrayList<>();

    public List<String> getHistory() {
        return history;
    }

    public void setHistory(List<String> history) {
        this.history = history;
    }
}
