/*
 * Static access to the stored CompSelect rows through the DaoUtil session. Each public method
 * fetches the DAO via getDao, then writes, reads by id or league id, sets one row's state, or
 * deletes.
 */
package com.branezo.liveapp.score.select.dao;

import com.greeddao.dao.CompSelectDao;
import com.branezo.liveapp.dao.DaoUtil;
import com.branezo.liveapp.score.select.entity.CompSelect;

import java.util.List;

public class CompetitionSelectDao {

    private static CompSelectDao mDao;

    /**
     * DaoUtil.init() runs before each session lookup, on every call.
     */
    private static CompSelectDao getDao() {
        DaoUtil.init();
        return DaoUtil.getDaoSession().getCompSelectDao();
    }

    public static void insertOrReplace(CompSelect t) {
        getDao().insertOrReplace(t);
    }

    /**
     * Each element is written by a separate insertOrReplace; a null list throws
     * NullPointerException.
     */
    public static void insertOrReplace(List<CompSelect> list) {
        for(CompSelect select : list) {
             insertOrReplace(select);
        }
    }

    public static void update(CompSelect temp,String state) {
        // The state is set on the row loaded by temp's id, not on temp; with no matching row the
        // update is skipped.
        CompSelect entry = getDao().queryBuilder().where(CompSelectDao.Properties.Id.eq(temp.getId())).build().unique();
        if(entry !=null) {
            entry.setState(state);
            getDao().update(entry);
        }
    }

    public static long insert(CompSelect t) {
        return getDao().insert(t);
    }

    public static List<CompSelect> findAll() {
        return getDao().queryBuilder().list();
    }

    public static CompSelect findByLeagueId(int leagueId) {
        return  getDao().queryBuilder().where(CompSelectDao.Properties.LeagueId.eq(leagueId)).unique();
    }

    public static void delete(int leagueId) {
              // Bulk delete by league id; matching entities already loaded stay in the session's
              // identity scope.
              getDao().queryBuilder()
                    .where(CompSelectDao.Properties.LeagueId.eq(leagueId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static void deleteAll() {
        getDao().deleteAll();
    }
}
