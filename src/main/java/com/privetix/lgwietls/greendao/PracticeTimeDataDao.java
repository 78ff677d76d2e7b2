/*
 * Maps PracticeTimeData objects to rows of the table db_practice_time and back, keyed by a Long
 * that SQLite assigns on insert. createTable and dropTable run the DDL. The two bindValues methods
 * copy an entity's fields into an insert or update statement, and the readEntity methods rebuild
 * or refresh an entity from a cursor row. updateKeyAfterInsert writes the new row id back into the
 * entity. Four places must list the columns in the same order: the Properties ordinals, the DDL,
 * the bind indexes and the cursor offsets, so any added column has to go into all four.
 */
package com.privetix.lgwietls.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.privetix.lgwietls.greendao.bean.PracticeTimeData;

/**
 * DAO for table "db_practice_time".
 */
public class PracticeTimeDataDao extends AbstractDao<PracticeTimeData, Long> {

    public static final String TABLENAME = "db_practice_time";

    /**
     * Properties of entity PracticeTimeData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is both the column's cursor offset from the row start and its bind index
         * minus one; for example, listenTime has ordinal 3, is read at offset + 3 and is bound at
         * index 4. The key column is named "_id", not "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property TimeStr = new Property(2, String.class, "timeStr", false, "TIME_STR");
        /**
         * The four practice counters are primitive ints, so they can never be null; that is why
         * the DDL declares them NOT NULL and bindValues binds them without a check.
         */
        public final static Property ListenTime = new Property(3, int.class, "listenTime", false, "LISTEN_TIME");
        public final static Property SpokenTime = new Property(4, int.class, "spokenTime", false, "SPOKEN_TIME");
        public final static Property ReadTime = new Property(5, int.class, "readTime", false, "READ_TIME");
        public final static Property WriteTime = new Property(6, int.class, "writeTime", false, "WRITE_TIME");
    }


    public PracticeTimeDataDao(DaoConfig config) {
        super(config);
    }

    public PracticeTimeDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on a database that already has the
        // table, so it can run again without error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, SQLite never reuses the id of a deleted row, so a new row always
        // gets a higher id than any row ever stored.
        db.execSQL("CREATE TABLE " + constraint + "\"db_practice_time\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT ," + // 1: time
                "\"TIME_STR\" TEXT ," + // 2: timeStr
                "\"LISTEN_TIME\" INTEGER NOT NULL ," + // 3: listenTime
                "\"SPOKEN_TIME\" INTEGER NOT NULL ," + // 4: spokenTime
                "\"READ_TIME\" INTEGER NOT NULL ," + // 5: readTime
                "\"WRITE_TIME\" INTEGER NOT NULL );"); // 6: writeTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"db_practice_time\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PracticeTimeData entity) {
        // Clearing first matters because a null field is simply not bound. Without it, a statement
        // reused for a second entity would keep the first entity's value in that slot instead of
        // writing NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A new entity has a null id and leaves slot 1 unbound, so _id goes in as NULL and SQLite
        // picks the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String timeStr = entity.getTimeStr();
        if (timeStr != null) {
            stmt.bindString(3, timeStr);
        }
        stmt.bindLong(4, entity.getListenTime());
        stmt.bindLong(5, entity.getSpokenTime());
        stmt.bindLong(6, entity.getReadTime());
        stmt.bindLong(7, entity.getWriteTime());
    }

    /**
     * This overload does the same binding on the platform statement type; it must stay index for
     * index in step with the DatabaseStatement version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PracticeTimeData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String timeStr = entity.getTimeStr();
        if (timeStr != null) {
            stmt.bindString(3, timeStr);
        }
        stmt.bindLong(4, entity.getListenTime());
        stmt.bindLong(5, entity.getSpokenTime());
        stmt.bindLong(6, entity.getReadTime());
        stmt.bindLong(7, entity.getWriteTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor row. The isNull check is
        // needed because getLong returns 0 for NULL, which would look like a real key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PracticeTimeData readEntity(Cursor cursor, int offset) {
        // Only the nullable columns are checked for NULL; the int columns are NOT NULL, so getInt
        // reads them directly.
        PracticeTimeData entity = new PracticeTimeData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // timeStr
            cursor.getInt(offset + 3), // listenTime
            cursor.getInt(offset + 4), // spokenTime
            cursor.getInt(offset + 5), // readTime
            cursor.getInt(offset + 6) // writeTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PracticeTimeData entity, int offset) {
        // This refreshes an entity already in memory in place, using the same offsets as the
        // constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimeStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setListenTime(cursor.getInt(offset + 3));
        entity.setSpokenTime(cursor.getInt(offset + 4));
        entity.setReadTime(cursor.getInt(offset + 5));
        entity.setWriteTime(cursor.getInt(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(PracticeTimeData entity, long rowId) {
        // The rowId from the insert becomes the key. For example, an entity inserted with a null
        // id as row 5 leaves with id 5, so later updates and deletes find that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PracticeTimeData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PracticeTimeData entity) {
        // This returns false for an entity that has not been inserted yet, because its id is still
        // null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that entities of this type can be updated in place.
        return true;
    }

}
