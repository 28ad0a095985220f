/*
 * Stores BBImdlEntity objects as rows of the 27-column BBIMDL_ENTITY table through greenDAO's
 * AbstractDao. Values flow one way through bindValues, where the field with Property ordinal i is
 * bound at statement parameter i+1. They flow the other way through readEntity, which reads that
 * column at cursor offset+i. The class uses Void as its key type and has no key column, so
 * readKey, getKey and updateKeyAfterInsert all return null and hasKey returns false. AbstractDao
 * therefore cannot tell one stored row from another by key, and inserting the same object twice
 * produces two rows.
 */
package com.greeddao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;

/**
 * DAO for table "BBIMDL_ENTITY".
 * The entity has no primary key, so rows can only be found and removed through queries.
 */
public class BBImdlEntityDao extends AbstractDao<BBImdlEntity, Void> {

    /**
     * Matches the quoted name in createTable and dropTable, so a rename has to change all three.
     */
    public static final String TABLENAME = "BBIMDL_ENTITY";

    /**
     * Properties of entity BBImdlEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag is false and the column is a plain INTEGER with no constraint, so
         * ID is an ordinary nullable value that may repeat across rows. It is not an identifier
         * that AbstractDao uses.
         */
        public final static Property Id = new Property(0, Integer.class, "id", false, "ID");
        /**
         * A Property whose Java type is int maps to a NOT NULL column; one whose type is Integer
         * maps to a nullable column. LEAGUE_ID is of the int kind.
         */
        public final static Property LeagueId = new Property(1, int.class, "leagueId", false, "LEAGUE_ID");
        public final static Property LeagueName = new Property(2, String.class, "leagueName", false, "LEAGUE_NAME");
        public final static Property Color = new Property(3, String.class, "color", false, "COLOR");
        public final static Property MatchTime = new Property(4, String.class, "matchTime", false, "MATCH_TIME");
        public final static Property IssueNum = new Property(5, String.class, "issueNum", false, "ISSUE_NUM");
        /**
         * STATE through IS_ANIMATION (ordinals 6 to 10) are all primitive ints, so they are always
         * bound and always read without a null check.
         */
        public final static Property State = new Property(6, int.class, "state", false, "STATE");
        public final static Property ProgressTime = new Property(7, int.class, "progressTime", false, "PROGRESS_TIME");
        public final static Property IsInfo = new Property(8, int.class, "isInfo", false, "IS_INFO");
        public final static Property IsTv = new Property(9, int.class, "isTv", false, "IS_TV");
        public final static Property IsAnimation = new Property(10, int.class, "isAnimation", false, "IS_ANIMATION");
        /**
         * COLLECT is an Integer, so unlike the int flags just above it can be stored as NULL and
         * read back as null.
         */
        public final static Property Collect = new Property(11, Integer.class, "collect", false, "COLLECT");
        public final static Property HomeName = new Property(12, String.class, "homeName", false, "HOME_NAME");
        public final static Property AwayName = new Property(13, String.class, "awayName", false, "AWAY_NAME");
        /**
         * Ordinals 14 to 25 hold twelve nullable Integer values, six for the home side followed by
         * six for the away side, and each is bound at its ordinal plus one. For example, HomeScore
         * at 19 is bound at parameter 20 and read at offset+19.
         */
        public final static Property HomeOneScore = new Property(14, Integer.class, "homeOneScore", false, "HOME_ONE_SCORE");
        public final static Property HomeTwoScore = new Property(15, Integer.class, "homeTwoScore", false, "HOME_TWO_SCORE");
        public final static Property HomeThreeScore = new Property(16, Integer.class, "homeThreeScore", false, "HOME_THREE_SCORE");
        public final static Property HomeFourScore = new Property(17, Integer.class, "homeFourScore", false, "HOME_FOUR_SCORE");
        public final static Property HomeAddScore = new Property(18, Integer.class, "homeAddScore", false, "HOME_ADD_SCORE");
        public final static Property HomeScore = new Property(19, Integer.class, "homeScore", false, "HOME_SCORE");
        public final static Property AwayOneScore = new Property(20, Integer.class, "awayOneScore", false, "AWAY_ONE_SCORE");
        public final static Property AwayTwoScore = new Property(21, Integer.class, "awayTwoScore", false, "AWAY_TWO_SCORE");
        public final static Property AwayThreeScore = new Property(22, Integer.class, "awayThreeScore", false, "AWAY_THREE_SCORE");
        public final static Property AwayFourScore = new Property(23, Integer.class, "awayFourScore", false, "AWAY_FOUR_SCORE");
        public final static Property AwayAddScore = new Property(24, Integer.class, "awayAddScore", false, "AWAY_ADD_SCORE");
        public final static Property AwayScore = new Property(25, Integer.class, "awayScore", false, "AWAY_SCORE");
        /**
         * ALL_SCORE, the last column at ordinal 26, is a primitive int and NOT NULL, unlike the
         * nullable Integer score columns before it.
         */
        public final static Property AllScore = new Property(26, int.class, "allScore", false, "ALL_SCORE");
    }

    public BBImdlEntityDao(DaoConfig config) {
        super(config);
    }

    public BBImdlEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the SQL becomes CREATE TABLE IF NOT EXISTS "BBIMDL_ENTITY"
        // (...), so it can run against an existing table without error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared PRIMARY KEY, so SQLite keys rows only by its hidden rowid, which
        // this class never reads. The NOT NULL columns line up exactly with the int-typed
        // Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"BBIMDL_ENTITY\" (" + //
                "\"ID\" INTEGER," + // 0: id
                "\"LEAGUE_ID\" INTEGER NOT NULL ," + // 1: leagueId
                "\"LEAGUE_NAME\" TEXT," + // 2: leagueName
                "\"COLOR\" TEXT," + // 3: color
                "\"MATCH_TIME\" TEXT," + // 4: matchTime
                "\"ISSUE_NUM\" TEXT," + // 5: issueNum
                "\"STATE\" INTEGER NOT NULL ," + // 6: state
                "\"PROGRESS_TIME\" INTEGER NOT NULL ," + // 7: progressTime
                "\"IS_INFO\" INTEGER NOT NULL ," + // 8: isInfo
                "\"IS_TV\" INTEGER NOT NULL ," + // 9: isTv
                "\"IS_ANIMATION\" INTEGER NOT NULL ," + // 10: isAnimation
                "\"COLLECT\" INTEGER," + // 11: collect
                "\"HOME_NAME\" TEXT," + // 12: homeName
                "\"AWAY_NAME\" TEXT," + // 13: awayName
                "\"HOME_ONE_SCORE\" INTEGER," + // 14: homeOneScore
                "\"HOME_TWO_SCORE\" INTEGER," + // 15: homeTwoScore
                "\"HOME_THREE_SCORE\" INTEGER," + // 16: homeThreeScore
                "\"HOME_FOUR_SCORE\" INTEGER," + // 17: homeFourScore
                "\"HOME_ADD_SCORE\" INTEGER," + // 18: homeAddScore
                "\"HOME_SCORE\" INTEGER," + // 19: homeScore
                "\"AWAY_ONE_SCORE\" INTEGER," + // 20: awayOneScore
                "\"AWAY_TWO_SCORE\" INTEGER," + // 21: awayTwoScore
                "\"AWAY_THREE_SCORE\" INTEGER," + // 22: awayThreeScore
                "\"AWAY_FOUR_SCORE\" INTEGER," + // 23: awayFourScore
                "\"AWAY_ADD_SCORE\" INTEGER," + // 24: awayAddScore
                "\"AWAY_SCORE\" INTEGER," + // 25: awayScore
                "\"ALL_SCORE\" INTEGER NOT NULL );"); // 26: allScore
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBIMDL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BBImdlEntity entity) {
        // Clearing first matters because every nullable field below is bound only when non-null.
        // Without it, a parameter left unbound would keep whatever the previous entity put there
        // instead of being NULL.
        stmt.clearBindings();

        Integer id = entity.getId();
        // The Integer is unboxed and widened to long for bindLong; a null id leaves parameter 1
        // unbound, so ID is stored as NULL.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter 2 is always bound because leagueId is a primitive int; a value of 0 is stored
        // as 0, not NULL.
        stmt.bindLong(2, entity.getLeagueId());

        String leagueName = entity.getLeagueName();
        if (leagueName != null) {
            stmt.bindString(3, leagueName);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(4, color);
        }

        String matchTime = entity.getMatchTime();
        if (matchTime != null) {
            stmt.bindString(5, matchTime);
        }

        String issueNum = entity.getIssueNum();
        if (issueNum != null) {
            stmt.bindString(6, issueNum);
        }
        // Parameters 7 to 11 are always bound because these getters return primitive ints, which
        // satisfies the NOT NULL constraint on those columns.
        stmt.bindLong(7, entity.getState());
        stmt.bindLong(8, entity.getProgressTime());
        stmt.bindLong(9, entity.getIsInfo());
        stmt.bindLong(10, entity.getIsTv());
        stmt.bindLong(11, entity.getIsAnimation());

        // COLLECT at parameter 12 follows the same rule as id: a null Integer leaves the parameter
        // unbound, and clearBindings has already set it to NULL.
        Integer collect = entity.getCollect();
        if (collect != null) {
            stmt.bindLong(12, collect);
        }

        String homeName = entity.getHomeName();
        if (homeName != null) {
            stmt.bindString(13, homeName);
        }

        String awayName = entity.getAwayName();
        if (awayName != null) {
            stmt.bindString(14, awayName);
        }

        // Each nullable score is bound at its Property ordinal plus one. For example, homeOneScore
        // has ordinal 14 and goes to parameter 15, and awayScore has ordinal 25 and goes to
        // parameter 26.
        Integer homeOneScore = entity.getHomeOneScore();
        if (homeOneScore != null) {
            stmt.bindLong(15, homeOneScore);
        }

        Integer homeTwoScore = entity.getHomeTwoScore();
        if (homeTwoScore != null) {
            stmt.bindLong(16, homeTwoScore);
        }

        Integer homeThreeScore = entity.getHomeThreeScore();
        if (homeThreeScore != null) {
            stmt.bindLong(17, homeThreeScore);
        }

        Integer homeFourScore = entity.getHomeFourScore();
        if (homeFourScore != null) {
            stmt.bindLong(18, homeFourScore);
        }

        Integer homeAddScore = entity.getHomeAddScore();
        if (homeAddScore != null) {
            stmt.bindLong(19, homeAddScore);
        }

        // The stored total is whatever the entity holds; nothing here adds up the period values or
        // checks them against the total.
        Integer homeScore = entity.getHomeScore();
        if (homeScore != null) {
            stmt.bindLong(20, homeScore);
        }

        Integer awayOneScore = entity.getAwayOneScore();
        if (awayOneScore != null) {
            stmt.bindLong(21, awayOneScore);
        }

        Integer awayTwoScore = entity.getAwayTwoScore();
        if (awayTwoScore != null) {
            stmt.bindLong(22, awayTwoScore);
        }

        Integer awayThreeScore = entity.getAwayThreeScore();
        if (awayThreeScore != null) {
            stmt.bindLong(23, awayThreeScore);
        }

        Integer awayFourScore = entity.getAwayFourScore();
        if (awayFourScore != null) {
            stmt.bindLong(24, awayFourScore);
        }

        Integer awayAddScore = entity.getAwayAddScore();
        if (awayAddScore != null) {
            stmt.bindLong(25, awayAddScore);
        }

        Integer awayScore = entity.getAwayScore();
        if (awayScore != null) {
            stmt.bindLong(26, awayScore);
        }
        // ALL_SCORE is the 27th and last parameter, matching the column count in createTable.
        stmt.bindLong(27, entity.getAllScore());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BBImdlEntity entity) {
        // Must bind the same values at the same indexes as the DatabaseStatement overload above; a
        // change to one needs the same change in the other.
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLeagueId());

        String leagueName = entity.getLeagueName();
        if (leagueName != null) {
            stmt.bindString(3, leagueName);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(4, color);
        }

        String matchTime = entity.getMatchTime();
        if (matchTime != null) {
            stmt.bindString(5, matchTime);
        }

        String issueNum = entity.getIssueNum();
        if (issueNum != null) {
            stmt.bindString(6, issueNum);
        }
        // Like the other overload, parameters 7 to 11 are bound unconditionally from int getters.
        stmt.bindLong(7, entity.getState());
        stmt.bindLong(8, entity.getProgressTime());
        stmt.bindLong(9, entity.getIsInfo());
        stmt.bindLong(10, entity.getIsTv());
        stmt.bindLong(11, entity.getIsAnimation());

        Integer collect = entity.getCollect();
        if (collect != null) {
            stmt.bindLong(12, collect);
        }

        String homeName = entity.getHomeName();
        if (homeName != null) {
            stmt.bindString(13, homeName);
        }

        String awayName = entity.getAwayName();
        if (awayName != null) {
            stmt.bindString(14, awayName);
        }

        Integer homeOneScore = entity.getHomeOneScore();
        if (homeOneScore != null) {
            stmt.bindLong(15, homeOneScore);
        }

        Integer homeTwoScore = entity.getHomeTwoScore();
        if (homeTwoScore != null) {
            stmt.bindLong(16, homeTwoScore);
        }

        Integer homeThreeScore = entity.getHomeThreeScore();
        if (homeThreeScore != null) {
            stmt.bindLong(17, homeThreeScore);
        }

        Integer homeFourScore = entity.getHomeFourScore();
        if (homeFourScore != null) {
            stmt.bindLong(18, homeFourScore);
        }

        Integer homeAddScore = entity.getHomeAddScore();
        if (homeAddScore != null) {
            stmt.bindLong(19, homeAddScore);
        }

        Integer homeScore = entity.getHomeScore();
        if (homeScore != null) {
            stmt.bindLong(20, homeScore);
        }

        Integer awayOneScore = entity.getAwayOneScore();
        if (awayOneScore != null) {
            stmt.bindLong(21, awayOneScore);
        }

        Integer awayTwoScore = entity.getAwayTwoScore();
        if (awayTwoScore != null) {
            stmt.bindLong(22, awayTwoScore);
        }

        Integer awayThreeScore = entity.getAwayThreeScore();
        if (awayThreeScore != null) {
            stmt.bindLong(23, awayThreeScore);
        }

        Integer awayFourScore = entity.getAwayFourScore();
        if (awayFourScore != null) {
            stmt.bindLong(24, awayFourScore);
        }

        Integer awayAddScore = entity.getAwayAddScore();
        if (awayAddScore != null) {
            stmt.bindLong(25, awayAddScore);
        }

        Integer awayScore = entity.getAwayScore();
        if (awayScore != null) {
            stmt.bindLong(26, awayScore);
        }
        // Parameter 27 is bound unconditionally, so ALL_SCORE is never NULL on insert.
        stmt.bindLong(27, entity.getAllScore());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the cursor is not touched and AbstractDao gets no key
        // to cache this row under.
        return null;
    }

    @Override
    public BBImdlEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow constructor order, which must equal ordinal order. Each nullable column
        // is checked with isNull first because that check, not the getter, is what produces null.
        // The int columns skip the check because the schema declares them NOT NULL.
        BBImdlEntity entity = new BBImdlEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.getInt(offset + 1), // leagueId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // leagueName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // color
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // matchTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // issueNum
            cursor.getInt(offset + 6), // state
            cursor.getInt(offset + 7), // progressTime
            cursor.getInt(offset + 8), // isInfo
            cursor.getInt(offset + 9), // isTv
            cursor.getInt(offset + 10), // isAnimation
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // collect
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // homeName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // awayName
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // homeOneScore
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // homeTwoScore
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // homeThreeScore
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // homeFourScore
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // homeAddScore
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // homeScore
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // awayOneScore
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // awayTwoScore
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // awayThreeScore
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // awayFourScore
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // awayAddScore
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // awayScore
            cursor.getInt(offset + 26) // allScore
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BBImdlEntity entity, int offset) {
        // Overwrites every field of an existing instance using the same offsets as the constructor
        // path, so a change to one mapping needs the same change in the other.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setLeagueId(cursor.getInt(offset + 1));
        entity.setLeagueName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setColor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMatchTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIssueNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // The primitive setters receive cursor values directly, with no isNull check, which relies
        // on these columns being NOT NULL.
        entity.setState(cursor.getInt(offset + 6));
        entity.setProgressTime(cursor.getInt(offset + 7));
        entity.setIsInfo(cursor.getInt(offset + 8));
        entity.setIsTv(cursor.getInt(offset + 9));
        entity.setIsAnimation(cursor.getInt(offset + 10));
        // Nullable Integer fields keep null when their columns are NULL. Without the isNull check,
        // getInt would be called on a NULL column, and Cursor does not promise a particular result
        // for that.
        entity.setCollect(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setHomeName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAwayName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHomeOneScore(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setHomeTwoScore(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setHomeThreeScore(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setHomeFourScore(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setHomeAddScore(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setHomeScore(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setAwayOneScore(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setAwayTwoScore(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setAwayThreeScore(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setAwayFourScore(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setAwayAddScore(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setAwayScore(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        // Last column, at offset+26, which matches the 27 columns read by the constructor path.
        entity.setAllScore(cursor.getInt(offset + 26));
    }

    @Override
    protected final Void updateKeyAfterInsert(BBImdlEntity entity, long rowId) {
        // No primary key: the row id is not kept on the entity.
        return null;
    }

    @Override
    public Void getKey(BBImdlEntity entity) {
        // Always null regardless of the entity, so the id field is never used as a key.
        return null;
    }

    @Override
    public boolean hasKey(BBImdlEntity entity) {
        // Always false, even when the entity's id field holds a value, because that field is not
        // treated as a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that the entity's fields can be set, which lets it use
        // the in-place readEntity overload.
        return true;
    }

}
