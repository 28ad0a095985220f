/*
 * Upgrades the greenDAO schema when DaoMaster's schema version rises, and it is the helper DaoUtil
 * opens its session with. onUpgrade first applies a one-off data change for version 5. It then
 * passes the listed DAO classes to MigrationHelper, which keeps their rows while every table is
 * dropped and recreated through the DaoMaster callbacks.
 */
package com.branezo.liveapp.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.greeddao.dao.AutoLoginDao;
import com.greeddao.dao.BBImdlEntityDao;
import com.greeddao.dao.ChannelResDao;
import com.greeddao.dao.CompSelectDao;
import com.greeddao.dao.DaoMaster;
import com.greeddao.dao.FbSysSettingsDao;

import org.greenrobot.greendao.database.Database;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {
    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The update runs before migration, so it hits the existing table. It depends only on the
        // target version: an upgrade from 3 to 5 runs it, but one from 4 to 6 does not.
        if (newVersion == 5) {
            String sql = "UPDATE FB_SYS_SETTINGS SET ranking = '1' WHERE ranking != '1'";
            db.execSQL(sql);
        }

        // MigrationHelper calls back into these two methods to drop and recreate all generated
        // tables between saving and restoring the rows of the listed DAOs.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists );
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, CompSelectDao.class,AutoLoginDao.class, ChannelResDao.class, FbSysSettingsDao.class, AutoLoginDao.class,BBImdlEntityDao.class);
    }
}
