/*
 * Maps VideoPlayRecordData to the db_record_play table for greenDAO. The Properties ordinals, the
 * CREATE TABLE column order, the 1-based bind indexes and the cursor offsets all follow one column
 * order, id first through crateTime last. Writes go through bindValues, reads through readKey and
 * readEntity, and after an insert updateKeyAfterInsert copies the new row id back into the entity.
 * Any new column has to be added at the same position in every one of these places.
 */
package com.privetix.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "db_record_play".
 */
public class VideoPlayRecordDataDao extends AbstractDao<VideoPlayRecordData, Long> {

    public static final String TABLENAME = "db_record_play";

    /**
     * Properties of entity VideoPlayRecordData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal; plus one it gives the bind index, and
         * added to offset it gives the cursor position. Id maps to the _id column, the only
         * primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CourseID = new Property(1, String.class, "courseID", false, "COURSE_ID");
        public final static Property CourseName = new Property(2, String.class, "courseName", false, "COURSE_NAME");
        public final static Property CourseImage = new Property(3, String.class, "courseImage", false, "COURSE_IMAGE");
        public final static Property CourseTag = new Property(4, String.class, "courseTag", false, "COURSE_TAG");
        public final static Property VideoSdk = new Property(5, String.class, "videoSdk", false, "VIDEO_SDK");
        public final static Property Progress = new Property(6, long.class, "progress", false, "PROGRESS");
        public final static Property Type = new Property(7, int.class, "type", false, "TYPE");
        public final static Property CrateTime = new Property(8, int.class, "crateTime", false, "CRATE_TIME");
    }


    public VideoPlayRecordDataDao(DaoConfig config) {
        super(config);
    }

    public VideoPlayRecordDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is a no-op when the table is already present, so
        // calling it on every database open is harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"db_record_play\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COURSE_ID\" TEXT ," + // 1: courseID
                "\"COURSE_NAME\" TEXT ," + // 2: courseName
                "\"COURSE_IMAGE\" TEXT ," + // 3: courseImage
                "\"COURSE_TAG\" TEXT ," + // 4: courseTag
                "\"VIDEO_SDK\" TEXT ," + // 5: videoSdk
                "\"PROGRESS\" INTEGER NOT NULL ," + // 6: progress
                "\"TYPE\" INTEGER NOT NULL ," + // 7: type
                "\"CRATE_TIME\" INTEGER NOT NULL );"); // 8: crateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"db_record_play\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoPlayRecordData entity) {
        // Clearing first matters because the statement is reused: a null text field is skipped
        // below, and without the clear the previous entity's value would stay bound there instead
        // of NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so it is written as NULL and SQLite assigns the
        // next autoincrement value on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String courseID = entity.getCourseID();
        if (courseID != null) {
            stmt.bindString(2, courseID);
        }
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(3, courseName);
        }
 
        String courseImage = entity.getCourseImage();
        if (courseImage != null) {
            stmt.bindString(4, courseImage);
        }
 
        String courseTag = entity.getCourseTag();
        if (courseTag != null) {
            stmt.bindString(5, courseTag);
        }
 
        String videoSdk = entity.getVideoSdk();
        if (videoSdk != null) {
            stmt.bindString(6, videoSdk);
        }
        // Bind indexes are the Properties ordinals plus one; progress has ordinal 6 and binds at
        // 7. The three primitives are always bound.
        stmt.bindLong(7, entity.getProgress());
        stmt.bindLong(8, entity.getType());
        stmt.bindLong(9, entity.getCrateTime());
    }

    /**
     * Same binding as the DatabaseStatement overload but for a raw SQLiteStatement; both overloads
     * must stay in step when columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoPlayRecordData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String courseID = entity.getCourseID();
        if (courseID != null) {
            stmt.bindString(2, courseID);
        }
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(3, courseName);
        }
 
        String courseImage = entity.getCourseImage();
        if (courseImage != null) {
            stmt.bindString(4, courseImage);
        }
 
        String courseTag = entity.getCourseTag();
        if (courseTag != null) {
            stmt.bindString(5, courseTag);
        }
 
        String videoSdk = entity.getVideoSdk();
        if (videoSdk != null) {
            stmt.bindString(6, videoSdk);
        }
        stmt.bindLong(7, entity.getProgress());
        stmt.bindLong(8, entity.getType());
        stmt.bindLong(9, entity.getCrateTime());
    }

    /**
     * offset is where this entity's columns begin in the cursor, non-zero when other columns come
     * first; the key is the first of them.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Text columns and id turn SQL NULL into null; the primitive columns are read directly, which
     * is fine since they are NOT NULL.
     */
    @Override
    public VideoPlayRecordData readEntity(Cursor cursor, int offset) {
        VideoPlayRecordData entity = new VideoPlayRecordData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // courseID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // courseName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // courseImage
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // courseTag
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // videoSdk
            cursor.getLong(offset + 6), // progress
            cursor.getInt(offset + 7), // type
            cursor.getInt(offset + 8) // crateTime
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance with the row at offset, so an object already
     * held elsewhere can be refreshed in place.
     */
    @Override
    public void readEntity(Cursor cursor, VideoPlayRecordData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourseID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCourseName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCourseImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCourseTag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVideoSdk(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProgress(cursor.getLong(offset + 6));
        entity.setType(cursor.getInt(offset + 7));
        entity.setCrateTime(cursor.getInt(offset + 8));
     }

    /**
     * Stores the SQLite row id on the entity so that later updates and deletes find its row; an
     * insert that returns row id 7 leaves getId() equal to 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(VideoPlayRecordData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Null-safe: a null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(VideoPlayRecordData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * entity must not be null here, unlike getKey; a false result means the row has not been
     * inserted yet.
     */
    @Override
    public boolean hasKey(VideoPlayRecordData entity) {
        return entity.getId() != null;
    }

    /**
     * True because every field has a setter, which is what the in-place readEntity overload relies
     * on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
