/*
 * Stores CompSelect objects in the COMP_SELECT table, which has an auto-increment _id, two NOT
 * NULL ints and three nullable text columns. Each Property ordinal i fixes the column position in
 * createTable. It also fixes the bind parameter i+1 in bindValues and the cursor index offset+i in
 * readEntity. Because of that, adding or reordering a column means changing every method in step.
 * AbstractDao calls these hooks during inserts, loads and refreshes, and updateKeyAfterInsert
 * fills in the generated id.
 */
package com.greeddao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.branezo.liveapp.score.select.entity.CompSelect;

/**
 * DAO for table "COMP_SELECT".
 */
public class CompSelectDao extends AbstractDao<CompSelect, Long> {

    /**
     * Matches the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "COMP_SELECT";

    /**
     * Properties of entity CompSelect.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only Property with the primary-key flag set; its column _id is what readKey
         * and updateKeyAfterInsert work with.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LeagueId = new Property(1, int.class, "leagueId", false, "LEAGUE_ID");
        public final static Property CompName = new Property(2, String.class, "compName", false, "COMP_NAME");
        /**
         * Here COUNT is at ordinal 3, so it is bound at parameter 4 and read at offset+3. Column
         * positions in this table are not interchangeable with similarly named tables.
         */
        public final static Property Count = new Property(3, int.class, "count", false, "COUNT");
        public final static Property Color = new Property(4, String.class, "color", false, "COLOR");
        public final static Property State = new Property(5, String.class, "state", false, "STATE");
    }

    public CompSelectDao(DaoConfig config) {
        super(config);
    }

    public CompSelectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the SQL reads CREATE TABLE IF NOT EXISTS "COMP_SELECT" (...),
        // which does nothing if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite give each new row a key larger than any key the table has
        // used before, so keys of deleted rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"COMP_SELECT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LEAGUE_ID\" INTEGER NOT NULL ," + // 1: leagueId
                "\"COMP_NAME\" TEXT," + // 2: compName
                "\"COUNT\" INTEGER NOT NULL ," + // 3: count
                "\"COLOR\" TEXT," + // 4: color
                "\"STATE\" TEXT);"); // 5: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, the DROP raises an SQL error if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMP_SELECT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompSelect entity) {
        // The statement can be reused, so bindings are reset to NULL before the nullable String
        // and Long values are bound selectively.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id means the entity has not been inserted yet, so parameter 1 stays NULL and
        // SQLite generates the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLeagueId());

        String compName = entity.getCompName();
        if (compName != null) {
            stmt.bindString(3, compName);
        }
        // count is primitive, so it is bound every time, at parameter 4.
        stmt.bindLong(4, entity.getCount());

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(5, color);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(6, state);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CompSelect entity) {
        // Must match the DatabaseStatement overload parameter for parameter.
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
        stmt.bindLong(4, entity.getCount());

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(5, color);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(6, state);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only _id; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CompSelect readEntity(Cursor cursor, int offset) {
        // Only the Long and String columns are checked with isNull, because LEAGUE_ID and COUNT
        // are NOT NULL in the schema.
        CompSelect entity = new CompSelect( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // leagueId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // compName
            cursor.getInt(offset + 3), // count
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // color
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // state
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CompSelect entity, int offset) {
        // Updates an existing instance field by field with the same offsets as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLeagueId(cursor.getInt(offset + 1));
        entity.setCompName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCount(cursor.getInt(offset + 3));
        entity.setColor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setState(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(CompSelect entity, long rowId) {
        // rowId is the SQLite rowid of the inserted row, which is the same value as _id here, and
        // the same number is returned to AbstractDao as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CompSelect entity) {
        // Returns null both for a null entity and for one whose id has not been assigned yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CompSelect entity) {
        // Dereferences entity, so a null argument is not allowed; false means the entity has never
        // been inserted or had its id set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that the entity's fields can be set, which lets it use
        // the in-place readEntity overload.
        return true;
    }

}
