/*
 * Maps BBCompSelect objects to rows of the BBCOMP_SELECT SQLite table through greenDAO's
 * AbstractDao, which calls these hooks while it inserts, loads, refreshes and deletes. On a write,
 * bindValues copies each field into a prepared statement, with the column of ordinal i bound at
 * parameter i+1. On a read, readEntity takes that column from the cursor at offset+i. Properties,
 * createTable, both bindValues and both readEntity methods must therefore keep one column order.
 * The Long id is the auto-increment key: a null id lets SQLite choose one on insert, and
 * updateKeyAfterInsert writes it back to the entity.
 */
package com.greeddao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.branezo.liveapp.score.select.entity.BBCompSelect;

/**
 * DAO for table "BBCOMP_SELECT".
 */
public class BBCompSelectDao extends AbstractDao<BBCompSelect, Long> {

    /**
     * Matches the name hard-coded in the CREATE and DROP statements below, so a rename has to
     * change all three.
     */
    public static final String TABLENAME = "BBCOMP_SELECT";

    /**
     * Properties of entity BBCompSelect.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name. For example, the ordinal 0 here means _id is bound at parameter 1 and read at
         * offset+0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LeagueId = new Property(1, int.class, "leagueId", false, "LEAGUE_ID");
        public final static Property CompName = new Property(2, String.class, "compName", false, "COMP_NAME");
        public final static Property ATOz = new Property(3, String.class, "aTOz", false, "A_TOZ");
        public final static Property Count = new Property(4, int.class, "count", false, "COUNT");
        public final static Property Color = new Property(5, String.class, "color", false, "COLOR");
        public final static Property State = new Property(6, String.class, "state", false, "STATE");
    }

    public BBCompSelectDao(DaoConfig config) {
        super(config);
    }

    public BBCompSelectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the SQL becomes CREATE TABLE IF NOT EXISTS "BBCOMP_SELECT"
        // (...), so calling it against an existing table does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LEAGUE_ID and COUNT are NOT NULL because their fields are primitive ints, while the TEXT
        // columns accept NULL for String fields that are null.
        db.execSQL("CREATE TABLE " + constraint + "\"BBCOMP_SELECT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LEAGUE_ID\" INTEGER NOT NULL ," + // 1: leagueId
                "\"COMP_NAME\" TEXT," + // 2: compName
                "\"A_TOZ\" TEXT," + // 3: aTOz
                "\"COUNT\" INTEGER NOT NULL ," + // 4: count
                "\"COLOR\" TEXT," + // 5: color
                "\"STATE\" TEXT);"); // 6: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBCOMP_SELECT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BBCompSelect entity) {
        // The same statement can be reused for many entities, and a column that is left unbound
        // here must read as NULL rather than keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so _id receives NULL and SQLite assigns the next
        // AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLeagueId());

        String compName = entity.getCompName();
        if (compName != null) {
            stmt.bindString(3, compName);
        }

        String aTOz = entity.getATOz();
        if (aTOz != null) {
            stmt.bindString(4, aTOz);
        }
        stmt.bindLong(5, entity.getCount());

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(6, color);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(7, state);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BBCompSelect entity) {
        // Must bind the same values at the same indexes as the DatabaseStatement overload above;
        // the two differ only in statement type.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLeagueId());

        String compName = entity.getCompName();
        if (compName != null) {
            stmt.bindString(3, compName);
        }

        String aTOz = entity.getATOz();
        if (aTOz != null) {
            stmt.bindString(4, aTOz);
        }
        stmt.bindLong(5, entity.getCount());

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(6, color);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(7, state);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is greater than zero when this entity's columns follow other columns in a joined
        // query, so the key is always at offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BBCompSelect readEntity(Cursor cursor, int offset) {
        // The isNull checks are what produce null for the nullable columns. The int columns skip
        // that check because the schema declares them NOT NULL.
        BBCompSelect entity = new BBCompSelect( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // leagueId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // compName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // aTOz
            cursor.getInt(offset + 4), // count
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // color
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // state
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BBCompSelect entity, int offset) {
        // Fills an existing instance in place, using the same column mapping as the constructor
        // path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLeagueId(cursor.getInt(offset + 1));
        entity.setCompName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setATOz(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCount(cursor.getInt(offset + 4));
        entity.setColor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setState(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(BBCompSelect entity, long rowId) {
        // For an INTEGER PRIMARY KEY column SQLite's rowid is the _id value, so after this call
        // the entity carries the key that a later update or delete uses.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BBCompSelect entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BBCompSelect entity) {
        // Unlike getKey, this dereferences entity and so requires a non-null argument; it returns
        // false until an id has been set or assigned.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that the entity's fields can be set, which lets it use
        // the in-place readEntity overload.
        return true;
    }

}
