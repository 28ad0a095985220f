/*
 * Stand-in for the greenDAO upgrade helper MigrationHelper (not served by the Maven registry),
 * written from the app's call in MySQLiteOpenHelper.onUpgrade:
 * MigrationHelper.migrate(db, ReCreateAllTableListener, SomeDao.class, ...).
 */
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Rebuilds the tables of the given DAOs for a new schema and keeps their rows: each existing table
 * is copied into a temporary table, the listener drops and recreates all tables, then the columns
 * that exist both in the copy and in the new table are copied back and the copies dropped. The
 * SQL holds only table and column names.
 */
public final class MigrationHelper {
    private static final String TEMP_SUFFIX = "_MIGRATION_TEMP";

    private MigrationHelper() {
    }

    public interface ReCreateAllTableListener {

        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    /**
     * A DAO listed more than once is migrated once.
     */
    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Set<Class<? extends AbstractDao<?, ?>>> distinct = new LinkedHashSet<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            distinct.add(daoClass);
        }

        List<DaoConfig> copied = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : distinct) {
            DaoConfig config = new DaoConfig(db, daoClass);
            if (columnsOf(db, "main", config.tablename).isEmpty()) {
                // No such table yet: the recreate below makes it empty.
                continue;
            }
            String temp = config.tablename + TEMP_SUFFIX;
            db.execSQL("DROP TABLE IF EXISTS temp." + quote(temp));
            db.execSQL("CREATE TEMPORARY TABLE " + quote(temp) + " AS SELECT * FROM main." + quote(config.tablename));
            copied.add(config);
        }

        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);

        for (DaoConfig config : copied) {
            String temp = config.tablename + TEMP_SUFFIX;
            Set<String> oldColumns = columnsOf(db, "temp", temp);
            StringBuilder columns = new StringBuilder();
            for (String column : config.allColumns) {
                if (oldColumns.contains(column.toUpperCase(Locale.ROOT))) {
                    if (columns.length() > 0) {
                        columns.append(", ");
                    }
                    columns.append(quote(column));
                }
            }
            if (columns.length() > 0) {
                db.execSQL("INSERT INTO main." + quote(config.tablename) + " (" + columns + ") SELECT "
                        + columns + " FROM temp." + quote(temp));
            }
            db.execSQL("DROP TABLE temp." + quote(temp));
        }
    }

    /**
     * Upper-case column names of the table in that schema; empty when the table does not exist.
     */
    private static Set<String> columnsOf(Database db, String schema, String table) {
        Set<String> columns = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA " + schema + ".table_info(" + quote(table) + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(nameIndex).toUpperCase(Locale.ROOT));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }
}
