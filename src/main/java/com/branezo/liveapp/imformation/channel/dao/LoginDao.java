/*
 * Keeps the auto-login record in the local database through a generated DAO that is fetched from
 * DaoUtil on each call. insertOrReplace clears the table before writing, while insert adds a row
 * and keeps existing ones. update rewrites the user id on the first row that findAll returns.
 * Reads and clears catch exceptions and print the stack trace.
 */
package com.branezo.liveapp.imformation.channel.dao;

import com.greeddao.dao.AutoLoginDao;
import com.branezo.liveapp.dao.DaoUtil;
import com.branezo.liveapp.mine.login.entity.AutoLogin;

import java.util.ArrayList;
import java.util.List;

public class LoginDao {

    private static AutoLoginDao getDao() {
        DaoUtil.init();
        return DaoUtil.getDaoSession().getAutoLoginDao();
    }

    public static void insertOrReplace(AutoLogin entity) {
        deleteAll();
        getDao().insertOrReplace(entity);
    }
    public static void update(int userId) {
        List<AutoLogin> entiys = findAll();
        // Does nothing when no row is stored; only the first row returned is changed and written
        // back.
        if (entiys != null && entiys.size() != 0){
            AutoLogin login = entiys.get(0);
            entiys.get(0).setUserId(userId);
            getDao().update(entiys.get(0));
        }
    }

    /**
     * Returns the row id the DAO assigns; unlike insertOrReplace, existing rows stay.
     */
    public static long insert(AutoLogin entity) {
       return getDao().insert(entity);
    }

    public static List<AutoLogin> findAll() {
        List<AutoLogin> dbEntites;
        try {
            dbEntites = getDao().queryBuilder().list();
        } catch (Exception e) {
            e.printStackTrace();
            dbEntites = new ArrayList<>();
        }
        return dbEntites;
    }

    public static void deleteAll() {
        try {
            getDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
