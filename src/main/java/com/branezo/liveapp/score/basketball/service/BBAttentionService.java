package com.branezo.liveapp.score.basketball.service;

import com.branezo.liveapp.dao.DaoUtil;
import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import com.branezo.liveapp.score.basketball.imdl.entity.BBImdlRes;
import com.branezo.liveapp.score.football.service.AttentionService;
import com.greeddao.dao.BBImdlEntityDao;

import java.util.List;

/**
 * 本地关注的篮球赛事, stored with BBImdlEntityDao. The table has no primary key, so rows are found
 * and removed by their Id (the match id).
 */
public class BBAttentionService {

    private static BBImdlEntityDao getDao() {
        DaoUtil.init();
        return DaoUtil.getDaoSession().getBBImdlEntityDao();
    }

    /**
     * Stores the whole match, once per match id.
     */
    public static void insert(BBImdlEntity match) {
        if (match == null || match.getId() == null) {
            return;
        }
        if (find(match.getId()) == null) {
            getDao().insert(match);
        }
    }

    /**
     * Stores a record carrying only the match id, once per match id.
     */
    public static void insert(int matchId) {
        if (find(matchId) == null) {
            BBImdlEntity entity = new BBImdlEntity();
            entity.setId(matchId);
            getDao().insert(entity);
        }
    }

    public static void delete(int matchId) {
        getDao().queryBuilder().where(BBImdlEntityDao.Properties.Id.eq(matchId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * The first stored record with this match id, or null.
     */
    public static BBImdlEntity find(int matchId) {
        List<BBImdlEntity> list = getDao().queryBuilder()
                .where(BBImdlEntityDao.Properties.Id.eq(matchId)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public static List<BBImdlEntity> findAll() {
        return getDao().queryBuilder().list();
    }

    /**
     * Marks the matches of the response that are stored locally as attended (collect = 1).
     */
    public static void addNativeAttemtion(BBImdlRes res) {
        if (res == null || res.getData() == null || res.getData().isEmpty()) {
            return;
        }
        List<BBImdlEntity> attentions = findAll();
        if (attentions == null || attentions.isEmpty()) {
            return;
        }
        for (BBImdlEntity match : res.getData()) {
            for (BBImdlEntity attention : attentions) {
                if (match.getId() != null && match.getId().equals(attention.getId())) {
                    match.setCollect(1);
                    break;
                }
            }
        }
    }

    /**
     * Reports how many basketball matches are followed: the followed matches are all kept in the
     * local store.
     */
    public void getAttemtionCount(AttentionService.AtCallback atCallback) {
        List<BBImdlEntity> list = findAll();
        atCallback.result(list == null ? 0 : list.size());
    }
}
