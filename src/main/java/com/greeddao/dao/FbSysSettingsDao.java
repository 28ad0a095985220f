/*
 * Maps the settings entity to the FB_SYS_SETTINGS table, which has one nullable integer key and
 * ten integer columns declared NOT NULL. Static methods create and drop the table. The two
 * bindValues overloads fill an insert or update statement from an entity, and readKey and the
 * readEntity methods rebuild a key or an entity from a cursor row. Column order is fixed once, in
 * Properties, and every other method relies on it: property ordinal n is cursor column offset+n
 * and statement parameter n+1.
 */
package com.greeddao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.branezo.liveapp.score.settings.entity.FbSysSettings;

/**
 * DAO for table "FB_SYS_SETTINGS".
 */
public class FbSysSettingsDao extends AbstractDao<FbSysSettings, Long> {

    public static final String TABLENAME = "FB_SYS_SETTINGS";

    /**
     * Properties of entity FbSysSettings.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. Only
         * the key is a boxed Long, because it stays null until the row is inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Range = new Property(1, int.class, "range", false, "RANGE");
        public final static Property Goal_tip_voice = new Property(2, int.class, "goal_tip_voice", false, "GOAL_TIP_VOICE");
        public final static Property Goal_voice_home = new Property(3, int.class, "goal_voice_home", false, "GOAL_VOICE_HOME");
        public final static Property Goal_voice_guest = new Property(4, int.class, "goal_voice_guest", false, "GOAL_VOICE_GUEST");
        public final static Property Goal_shake = new Property(5, int.class, "goal_shake", false, "GOAL_SHAKE");
        public final static Property Red_card_voice = new Property(6, int.class, "red_card_voice", false, "RED_CARD_VOICE");
        public final static Property Red_card_shake = new Property(7, int.class, "red_card_shake", false, "RED_CARD_SHAKE");
        public final static Property Ranking = new Property(8, int.class, "ranking", false, "RANKING");
        public final static Property Yellow = new Property(9, int.class, "yellow", false, "YELLOW");
        public final static Property Corner = new Property(10, int.class, "corner", false, "CORNER");
    }

    public FbSysSettingsDao(DaoConfig config) {
        super(config);
    }

    public FbSysSettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false there is no guard, so the statement throws if the table already
        // exists. AUTOINCREMENT keeps SQLite from reusing the id of a deleted row.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FB_SYS_SETTINGS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RANGE\" INTEGER NOT NULL ," + // 1: range
                "\"GOAL_TIP_VOICE\" INTEGER NOT NULL ," + // 2: goal_tip_voice
                "\"GOAL_VOICE_HOME\" INTEGER NOT NULL ," + // 3: goal_voice_home
                "\"GOAL_VOICE_GUEST\" INTEGER NOT NULL ," + // 4: goal_voice_guest
                "\"GOAL_SHAKE\" INTEGER NOT NULL ," + // 5: goal_shake
                "\"RED_CARD_VOICE\" INTEGER NOT NULL ," + // 6: red_card_voice
                "\"RED_CARD_SHAKE\" INTEGER NOT NULL ," + // 7: red_card_shake
                "\"RANKING\" INTEGER NOT NULL ," + // 8: ranking
                "\"YELLOW\" INTEGER NOT NULL ," + // 9: yellow
                "\"CORNER\" INTEGER NOT NULL );"); // 10: corner
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, the drop throws when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FB_SYS_SETTINGS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FbSysSettings entity) {
        // Statements are reused across entities, so bindings are cleared first. Otherwise an
        // entity with a null id would keep the previous entity's id at parameter 1.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, that is NULL, so SQLite assigns the next row id.
        // For example, an entity with id null and range 3 binds 3 at parameter 2 and the other
        // nine ints at 3 to 11.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRange());
        stmt.bindLong(3, entity.getGoal_tip_voice());
        stmt.bindLong(4, entity.getGoal_voice_home());
        stmt.bindLong(5, entity.getGoal_voice_guest());
        stmt.bindLong(6, entity.getGoal_shake());
        stmt.bindLong(7, entity.getRed_card_voice());
        stmt.bindLong(8, entity.getRed_card_shake());
        stmt.bindLong(9, entity.getRanking());
        stmt.bindLong(10, entity.getYellow());
        stmt.bindLong(11, entity.getCorner());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FbSysSettings entity) {
        // Same binding for the raw Android statement type, so any column change must be made in
        // both overloads.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRange());
        stmt.bindLong(3, entity.getGoal_tip_voice());
        stmt.bindLong(4, entity.getGoal_voice_home());
        stmt.bindLong(5, entity.getGoal_voice_guest());
        stmt.bindLong(6, entity.getGoal_shake());
        stmt.bindLong(7, entity.getRed_card_voice());
        stmt.bindLong(8, entity.getRed_card_shake());
        stmt.bindLong(9, entity.getRanking());
        stmt.bindLong(10, entity.getYellow());
        stmt.bindLong(11, entity.getCorner());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the key is read from
        // offset+0. A NULL there gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FbSysSettings readEntity(Cursor cursor, int offset) {
        // Reads columns in Properties order. The int columns have no null check because the table
        // declares them NOT NULL.
        FbSysSettings entity = new FbSysSettings( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // range
            cursor.getInt(offset + 2), // goal_tip_voice
            cursor.getInt(offset + 3), // goal_voice_home
            cursor.getInt(offset + 4), // goal_voice_guest
            cursor.getInt(offset + 5), // goal_shake
            cursor.getInt(offset + 6), // red_card_voice
            cursor.getInt(offset + 7), // red_card_shake
            cursor.getInt(offset + 8), // ranking
            cursor.getInt(offset + 9), // yellow
            cursor.getInt(offset + 10) // corner
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FbSysSettings entity, int offset) {
        // Refills an existing entity in place, using the same column offsets as the constructing
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRange(cursor.getInt(offset + 1));
        entity.setGoal_tip_voice(cursor.getInt(offset + 2));
        entity.setGoal_voice_home(cursor.getInt(offset + 3));
        entity.setGoal_voice_guest(cursor.getInt(offset + 4));
        entity.setGoal_shake(cursor.getInt(offset + 5));
        entity.setRed_card_voice(cursor.getInt(offset + 6));
        entity.setRed_card_shake(cursor.getInt(offset + 7));
        entity.setRanking(cursor.getInt(offset + 8));
        entity.setYellow(cursor.getInt(offset + 9));
        entity.setCorner(cursor.getInt(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(FbSysSettings entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity. After inserting an entity with
        // id null that lands in row 7, getId returns 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FbSysSettings entity) {
        // Null for a null entity. Otherwise the stored id, which is null for an entity not yet
        // inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FbSysSettings entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets the base class run update and refresh for this entity.
        return true;
    }

}
