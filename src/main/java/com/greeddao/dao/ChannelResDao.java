/*
 * Persists ChannelRes objects in the CHANNEL_RES table, which has an auto-increment _id and a
 * single DATA text column. The entity's List of DataBean goes through dataConverter to become one
 * string on write, and is rebuilt from that string on read. Both directions skip the converter
 * when the value is null, so a null list and a NULL column map to each other. As with other
 * greenDAO DAOs, AbstractDao drives these hooks, and updateKeyAfterInsert copies the new row's id
 * back to the entity.
 */
package com.greeddao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import java.util.List;

import com.branezo.liveapp.imformation.entity.ChannelRes;

/**
 * DAO for table "CHANNEL_RES".
 */
public class ChannelResDao extends AbstractDao<ChannelRes, Long> {

    public static final String TABLENAME = "CHANNEL_RES";

    /**
     * Properties of entity ChannelRes.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The whole data list is stored in this one TEXT column, so queries on it compare the
         * converted string, not individual list items.
         */
        public final static Property Data = new Property(1, String.class, "data", false, "DATA");
    }

    /**
     * A single converter instance per DAO is shared by both bindValues overloads and both
     * readEntity overloads, so writes and reads use the same string form.
     */
    private final ChannelRes.DataConverter dataConverter = new ChannelRes.DataConverter();

    public ChannelResDao(DaoConfig config) {
        super(config);
    }

    public ChannelResDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DATA is nullable because a null list is stored as NULL, not as converted text.
        db.execSQL("CREATE TABLE " + constraint + "\"CHANNEL_RES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATA\" TEXT);"); // 1: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHANNEL_RES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChannelRes entity) {
        // Clearing matters because DATA is bound only for a non-null list; otherwise the previous
        // entity's string could remain in parameter 2.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        List<ChannelRes.DataBean> data = entity.getData();
        // The converter is called only on a non-null list, so it never sees null on this path.
        if (data != null) {
            stmt.bindString(2, dataConverter.convertToDatabaseValue(data));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChannelRes entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        List<ChannelRes.DataBean> data = entity.getData();
        if (data != null) {
            // Must stay identical to the DatabaseStatement overload, including the null check
            // before conversion.
            stmt.bindString(2, dataConverter.convertToDatabaseValue(data));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from offset+0, the first column of this entity in a possibly joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChannelRes readEntity(Cursor cursor, int offset) {
        // The converter rebuilds the list only when DATA is not NULL, so it never receives a null
        // string.
        ChannelRes entity = new ChannelRes( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 1)) // data
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChannelRes entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Refreshes an existing instance, replacing its list with a new one built from the stored
        // string.
        entity.setData(cursor.isNull(offset + 1) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 1)));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChannelRes entity, long rowId) {
        // The insert's rowid equals _id for this INTEGER PRIMARY KEY column, so later updates and
        // deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChannelRes entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChannelRes entity) {
        // Requires a non-null entity, unlike getKey, and returns true only after an id has been
        // set or assigned on insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
