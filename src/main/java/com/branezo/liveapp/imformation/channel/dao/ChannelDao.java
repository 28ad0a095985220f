/*
 * Stores channel responses in the local database through a generated DAO that is fetched from
 * DaoUtil on every call. Inserting first clears the table, so a successful insert leaves only the
 * given record stored. Reads and clears catch any exception and print its stack trace instead of
 * throwing.
 */
package com.branezo.liveapp.imformation.channel.dao;

import com.greeddao.dao.ChannelResDao;
import com.branezo.liveapp.dao.DaoUtil;
import com.branezo.liveapp.imformation.entity.ChannelRes;

import java.util.ArrayList;
import java.util.List;

public class ChannelDao {


    private static ChannelResDao getDao(){
        DaoUtil.init();
        return DaoUtil.getDaoSession().getChannelResDao();
    }

    public static void insertOrReplace(ChannelRes entity) {
        // Clearing before writing keeps one stored response rather than piling up copies.
        deleteAll();
        getDao().insertOrReplace(entity);
    }

    public static void insertOrReplace(List<ChannelRes> entiys) {
        // Each insert clears the table first, so after the loop only the last element remains; an
        // empty list stores nothing and clears nothing.
        for (ChannelRes entiy : entiys) {
            insertOrReplace(entiy);
        }
    }

    public static List<ChannelRes> findAll() {
        List<ChannelRes> dbEntites;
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
