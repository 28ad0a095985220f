/*
 * Keeps the locally followed football matches in a store reached through FbAttentionDao, keyed by
 * match id, and merges that set into lists of Imdl matches. The insert, delete and find methods
 * change or read single rows. The merge helpers each call findAll first and either set co to 1 on
 * matches that are followed or append placeholder matches for followed ids. getAttemtionCount
 * joins every stored id into one comma-separated string and asks FootballService for the matching
 * results, then reports how many came back.
 */
package com.branezo.liveapp.score.football.service;

import com.branezo.liveapp.commom.constant.ScoreConst;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.football.dao.FbAttentionDao;
import com.branezo.liveapp.score.football.entity.Attention;
import com.branezo.liveapp.score.football.entity.Imdl;

import java.util.List;

/**
 * 本地关注赛事逻辑
 */

public class AttentionService {

    /**
     * Looks the id up first, so calling this twice for the same match stores one row.
     */
    public static void insert(Imdl match) {
        if (find( match.getId()) == null) {
            Attention st = new Attention();
            st.setMatchId(match.getId());
            FbAttentionDao.insert(st);
        }
    }

    public static void insert(BBDTMain match) {

    }

    /**
     * Adds a row without looking for an existing one, unlike the Imdl overload.
     */
    public static void insert(int match) {
        Attention st = new Attention();
        st.setMatchId(match);
        FbAttentionDao.insert(st);
    }

    public static void delete(int matchId) {
        FbAttentionDao.delete(matchId);
    }

    public static Attention find(int matchId) {
        return FbAttentionDao.findById(matchId);
    }

    public static List<Attention> findAll() {
        return FbAttentionDao.findAll();
    }

    //用于刷新列表状态  用此种方式
    public static void addNativeAttemtion(List<Imdl> list) {
        List<Attention> listAttention = findAll();
        if (listAttention == null || listAttention.size() == 0
                || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            int matchId = list.get(i).getId();
            for (int j = 0; j < listAttention.size(); j++) {
                if (listAttention.get(j).getMatchId() == matchId) {
                    list.get(i).setCo(1);
                }
            }
        }
    }

    //用于刷新列表状态
    public static void addNativeAttemtion_count(List<Imdl> list) {
        List<Attention> listAttention = findAll();
        if (listAttention == null || listAttention.size() == 0) {
            return;
        }

        if (list.size() == 0) {
            for (int j = 0; j < listAttention.size(); j++) {
                int matchId = listAttention.get(j).getMatchId();
                Imdl match = new Imdl();
                match.setId(matchId);
                list.add(match);
            }
        } else {
            // Walking from the last index means a removal shifts only entries already visited, so
            // no unvisited entry is skipped.
            for (int i = listAttention.size() - 1; i >= 0; i--) {//倒序，先从最后一个索引开始删除
                int listAttention_id = listAttention.get(i).getMatchId();
                for (int j = 0; j < list.size(); j++) {
                    if (listAttention_id == list.get(j).getId()) {
                        listAttention.remove(i);
                    }
                }

            }
            for (int j = 0; j < listAttention.size(); j++) {
                int matchId = listAttention.get(j).getMatchId();
                Imdl match = new Imdl();
                match.setId(matchId);
                list.add(match);
            }
        }
    }

    //用于在刷新状态时重置
    public static void nativeAttemtionRefreshToList(List<Imdl> list) {
        List<Attention> listAttention = findAll();
        if (listAttention == null || listAttention.size() == 0
                || list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            int matchId = list.get(i).getId();
            if (find(matchId) != null) {
                list.get(i).setCo(1);
            }
        }
    }


    /**
     * Receives the number of results, or 0 when the response is empty, missing or fails to parse.
     */
    public interface AtCallback {
        void result(int code);
    }

    //解析接口请求数量
    public void getAttemtionCount(final AtCallback atCallback) {
        List<Attention> listAttention = findAll();
        // Stays null when nothing is followed, and getResults adds the ids parameter only when
        // StringUtils.isNotNull accepts the value.
        String ids = null;
        StringBuilder sb = new StringBuilder();
        if (listAttention != null && listAttention.size() != 0) {
            for (Attention attention : listAttention) {
                sb.append(attention.getMatchId());
                sb.append(",");
            }
            if (!sb.toString().equals("")) {
                // Drops the trailing comma, so ids 12 and 34 become "12,34".
                ids = sb.toString().substring(0, sb.length() - 1);
            }
        }


        new FootballService().getResults(ids, ScoreConst.REQ_TYPE_ATTENTION, res -> {
            try {
                if (res != null && res.getData() != null && res.getData().getResult() != null
                        && res.getData().getResult().size() != 0) {
                    atCallback.result(res.getData().getResult().size());
                } else {
                    atCallback.result(0);
                }
            }catch (Exception e){
                e.printStackTrace();
                atCallback.result(0);
            }
        });


    }

}
