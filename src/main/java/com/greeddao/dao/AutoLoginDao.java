/*
 * Maps AutoLogin entities to rows of the AUTO_LOGIN SQLite table for greenDAO. createTable and
 * dropTable manage the schema, both bindValues write an entity into statement parameters 1 to 6,
 * and the readKey and readEntity methods read a cursor row back from a given offset. The property
 * ordinals, the CREATE column list, the bind indices minus one and the cursor offsets all follow
 * the same order, so a column added or moved must change in all of them. The key is the _id row
 * id, which is written back into the entity after an insert.
 */
package com.greeddao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.branezo.liveapp.mine.login.entity.AutoLogin;

/**
 * DAO for table "AUTO_LOGIN".
 */
public class AutoLoginDao extends AbstractDao<AutoLogin, Long> {

    public static final String TABLENAME = "AUTO_LOGIN";

    /**
     * Properties of entity AutoLogin.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position in the table, and the true flag marks this as the
         * primary key stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
        public final static Property UserId = new Property(3, Integer.class, "userId", false, "USER_ID");
        /**
         * A primitive int, so the column is NOT NULL and the value is bound unconditionally.
         */
        public final static Property Auto = new Property(4, int.class, "auto", false, "AUTO");
        /**
         * Stored as an INTEGER of epoch milliseconds, not as text.
         */
        public final static Property Date = new Property(5, java.util.Date.class, "date", false, "DATE");
    }

    public AutoLoginDao(DaoConfig config) {
        super(config);
    }

    public AutoLoginDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUTO_LOGIN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PHONE\" TEXT," + // 1: phone
                "\"TOKEN\" TEXT," + // 2: token
                "\"USER_ID\" INTEGER," + // 3: userId
                "\"AUTO\" INTEGER NOT NULL ," + // 4: auto
                "\"DATE\" INTEGER);"); // 5: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTO_LOGIN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AutoLogin entity) {
        // Null fields are skipped below rather than bound, so the parameters are cleared to NULL
        // first; otherwise a reused statement would keep the previous entity's values in those
        // slots.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based, one more than the property ordinal; a null id leaves the
            // parameter NULL, so AUTOINCREMENT assigns the row id.
            stmt.bindLong(1, id);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }

        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }
        stmt.bindLong(5, entity.getAuto());

        java.util.Date date = entity.getDate();
        if (date != null) {
            // getTime gives milliseconds since the epoch; readEntity turns them back with new
            // Date(long).
            stmt.bindLong(6, date.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AutoLogin entity) {
        // Same binding for the Android SQLiteStatement type; both versions must stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }

        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }
        stmt.bindLong(5, entity.getAuto());

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(6, date.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the id sits at offset
        // plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AutoLogin readEntity(Cursor cursor, int offset) {
        AutoLogin entity = new AutoLogin( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // token
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // userId
            cursor.getInt(offset + 4), // auto
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)) // date
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AutoLogin entity, int offset) {
        // Fills an existing entity in place instead of creating one, with the same column mapping.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setAuto(cursor.getInt(offset + 4));
        entity.setDate(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
    }

    @Override
    protected final Long updateKeyAfterInsert(AutoLogin entity, long rowId) {
        // The row id of the insert becomes the entity's id, so later updates and deletes by key
        // find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AutoLogin entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AutoLogin entity) {
        // True once the entity has an id, that is after it was inserted or loaded.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
