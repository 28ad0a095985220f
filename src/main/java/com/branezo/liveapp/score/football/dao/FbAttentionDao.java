/*
 * Stores no cache: every call reads the whole list from SharedPreferences, parses it with
 * fastjson, changes it in memory and writes it back whole. All public methods and save are static
 * synchronized on the class, so the read-change-write steps of two calls within this class do not
 * interleave.
 */
package com.branezo.liveapp.score.football.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.score.football.entity.Attention;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地关注的足球赛事。The records are kept as one JSON list in SharedPreferences; each record's id
 * is its match id.
 */
public class FbAttentionDao {

    private static final String PREFS = "fb_attention";
    private static final String KEY = "list";

    private static SharedPreferences prefs() {
        return MyApp.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static synchronized void save(List<Attention> list) {
        // commit writes synchronously, so the change is stored before the method returns; its
        // boolean result is not checked.
        prefs().edit().putString(KEY, JSON.toJSONString(list)).commit();
    }

    public static synchronized List<Attention> findAll() {
        String json = prefs().getString(KEY, null);
        List<Attention> list = json == null ? null : JSON.parseArray(json, Attention.class);
        // A missing key or a null parse gives a new empty list, so callers can add to the result.
        return list == null ? new ArrayList<Attention>() : list;
    }

    public static synchronized Attention findById(int matchId) {
        // Linear scan that returns the first match, or null when no record has this id.
        for (Attention attention : findAll()) {
            if (attention.getId() == matchId) {
                return attention;
            }
        }
        return null;
    }

    public static synchronized void insert(Attention attention) {
        // The id is overwritten with the match id so findById and delete can find the record.
        // Duplicates are not checked: a second insert of the same match stores two records.
        attention.setId(attention.getMatchId());
        List<Attention> list = findAll();
        list.add(attention);
        save(list);
    }

    public static synchronized void delete(int matchId) {
        List<Attention> list = findAll();
        // Walking backwards lets remove(i) run without skipping the next element, so every record
        // with this id is removed. The list is saved even when nothing matched.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getId() == matchId) {
                list.remove(i);
            }
        }
        save(list);
    }
}
