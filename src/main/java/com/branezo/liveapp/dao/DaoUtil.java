/*
 * Keeps one process-wide greenDAO session over the local database. init builds the single
 * instance, and its private constructor opens the database through MySQLiteOpenHelper and stores a
 * session that has no identity scope. getDaoSession hands that session out and returns null until
 * init has run. deleteAllTables drops and recreates every table through a separate DevOpenHelper,
 * closes the old database and that helper, and then clears the instance and calls init again, so
 * callers must fetch the session anew afterwards.
 */
package com.branezo.liveapp.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.greeddao.dao.DaoMaster;
import com.greeddao.dao.DaoSession;
import com.branezo.liveapp.activity.main.MyApp;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoUtil {

    private static DaoUtil mDbController;  //创建DaoUtil对象，这是辅助类
    private static Context context;        //上下文
    private static DaoMaster.DevOpenHelper mHelper; //创建SQLiteOpenHelper的实现类
    private static DaoSession mDaoSession;  //管理所有的Dao对象，Dao对象中存在着增删改查等API
    private static String dbName = "mileball.db";   //数据库名字


    /**
     * 初始化数据库,获取单例
     *
     */
    public static void init() {
        // The outer check skips the lock once the instance exists. The inner check stops a thread
        // that waited on the lock from building a second instance and a second session.
        if (mDbController == null) {
            synchronized (DaoUtil.class) {
                if (mDbController == null) {
                    mDbController = new DaoUtil();
                }
            }
        }

    }

    /**
     * 获取可用的writableDatabase
     *
     */
    private static SQLiteDatabase getWritableDatabase() {
        // The helper is built lazily and reused until deleteAllTables clears it. It reads the
        // context stored by the constructor, so init must have run first.
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return mHelper.getWritableDatabase();
    }


    /**
     * 获取mDaoSession
     *
     */
    public static DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * 删除所有表, 并重新创建
     */
    public static void deleteAllTables() {
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(db);
        DaoMaster.dropAllTables(mDaoMaster.getDatabase(), true);
        DaoMaster.createAllTables(mDaoMaster.getDatabase(), true);

        // The old session's database is closed, and mDbController is cleared below. Without
        // clearing it, init would see an existing instance and skip building the new session.
        mDaoSession.getDatabase().close();
        mHelper.close();
        mDbController=null;
        mHelper = null;
        init();
    }

    private DaoUtil() {
        context = MyApp.getContext();
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, dbName, null);
        DaoMaster mDaoMaster = new DaoMaster(helper.getWritableDatabase());
        // With IdentityScopeType.None, greenDAO caches no entities, so each query returns fresh
        // objects rather than shared ones.
        mDaoSession = mDaoMaster.newSession(IdentityScopeType.None);
    }

}
