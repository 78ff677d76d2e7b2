/*
 * Maps TopicRecordData objects to the table db_topic_record, whose primary key is a String id that
 * the caller supplies, not a row id from SQLite. All five columns are TEXT and nullable in the
 * entity. bindValues writes them by index, and readKey and readEntity read them back by cursor
 * offset. updateKeyAfterInsert ignores the SQLite row id and keeps the entity's own id. As in the
 * other DAO, the Properties ordinals, the DDL, the bind indexes and the cursor offsets must stay
 * in the same order.
 */
package com.privetix.lgwietls.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.privetix.lgwietls.greendao.bean.TopicRecordData;

/**
 * DAO for table "db_topic_record".
 */
public class TopicRecordDataDao extends AbstractDao<TopicRecordData, String> {

    public static final String TABLENAME = "db_topic_record";

    /**
     * Properties of entity TopicRecordData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a String in a column named "ID", so the rows carry no "_id" column.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "CREATE_TIME");
        /**
         * viewCount and num are stored as TEXT, so SQL ordering on them compares characters: "10"
         * sorts before "9".
         */
        public final static Property ViewCount = new Property(3, String.class, "viewCount", false, "VIEW_COUNT");
        public final static Property Num = new Property(4, String.class, "num", false, "NUM");
    }


    public TopicRecordDataDao(DaoConfig config) {
        super(config);
    }

    public TopicRecordDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because the id is a TEXT PRIMARY KEY NOT NULL, a plain INSERT fails on a null id, and
        // also on an id the table already holds.
        db.execSQL("CREATE TABLE " + constraint + "\"db_topic_record\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"CREATE_TIME\" TEXT ," + // 2: createTime
                "\"VIEW_COUNT\" TEXT ," + // 3: viewCount
                "\"NUM\" TEXT );"); // 4: num
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"db_topic_record\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TopicRecordData entity) {
        // Without this, a null field that is skipped below would keep a value bound on this
        // statement for an earlier entity.
        stmt.clearBindings();
 
        // If the id is null, slot 1 stays unbound, and the NOT NULL constraint on ID then rejects
        // the insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
 
        String viewCount = entity.getViewCount();
        if (viewCount != null) {
            stmt.bindString(4, viewCount);
        }
 
        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(5, num);
        }
    }

    /**
     * This overload does the same binding for the platform statement type; keep it index for index
     * in step with the one above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TopicRecordData entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
 
        String viewCount = entity.getViewCount();
        if (viewCount != null) {
            stmt.bindString(4, viewCount);
        }
 
        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(5, num);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the String key at the row's start offset; a NULL column gives null rather than a
        // string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TopicRecordData readEntity(Cursor cursor, int offset) {
        // Every column may be NULL, so each one is checked before getString, and an empty column
        // becomes a null field.
        TopicRecordData entity = new TopicRecordData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // viewCount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // num
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TopicRecordData entity, int offset) {
        // This refreshes an existing entity in place, using the same offsets as the constructor
        // call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setViewCount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final String updateKeyAfterInsert(TopicRecordData entity, long rowId) {
        // The rowId is not used: the key is the id string the entity already carried into the
        // insert.
        return entity.getId();
    }

    @Override
    public String getKey(TopicRecordData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TopicRecordData entity) {
        // This is true as soon as the caller has set an id, even before the row is stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
