/*
 * Maps VideoProcessData entities to rows of the SQLite table db_record_process through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues overloads write an
 * entity's fields into an insert or update statement in the column order fixed by Properties.
 * readKey and both readEntity methods read the same order back from a cursor, starting at a
 * caller-supplied offset. After an insert, updateKeyAfterInsert copies the generated row id into
 * the entity, so later updates and deletes can find the row.
 */
package com.privetix.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class VideoProcessDataDao extends AbstractDao<VideoProcessData, Long> {
    public static final String TABLENAME = "db_record_process";

    public static class Properties {
        /**
         * Each Property ordinal is the column's position: bindValues binds it at ordinal + 1 and
         * readEntity reads it at offset + ordinal. Reordering or adding a column means changing
         * Properties, createTable, both bindValues overloads and both readEntity methods together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VideoUrl = new Property(1, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property Progress = new Property(2, Long.class, "progress", false, "PROGRESS");
        /**
         * crateTime is a primitive int, so its column is NOT NULL and it is bound and read without
         * any null check.
         */
        public final static Property CrateTime = new Property(3, int.class, "crateTime", false, "CRATE_TIME");
    }

    public VideoProcessDataDao(DaoConfig config) {
        super(config);
    }

    public VideoProcessDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true, calling this on a database that already has the table leaves it
        // and its rows untouched, instead of failing.
        db.execSQL("CREATE TABLE " + constraint + "\"db_record_process\" (" +//
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIDEO_URL\" TEXT," + // 1: videoUrl
                "\"PROGRESS\" INTEGER," + // 2: progress
                "\"CRATE_TIME\" INTEGER NOT NULL );"); // 3: crateTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"db_record_process\"";
        db.execSQL(sql);
    }

    /**
     * Binds an entity to a statement whose placeholders 1 to 4 follow the column order id,
     * VIDEO_URL, PROGRESS, CRATE_TIME.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoProcessData entity) {
        // Statements are reused between entities. Clearing first makes an unbound (null) field go
        // in as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so the insert stores NULL and the INTEGER PRIMARY KEY
            // column lets SQLite generate the row id.
            stmt.bindLong(1, id);
        }

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(2, videoUrl);
        }

        Long progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(3, progress);
        }
        // No null check here, because the getter returns a primitive.
        stmt.bindLong(4, entity.getCrateTime());
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw SQLiteStatement; any change to one
     * must be mirrored in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoProcessData entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(2, videoUrl);
        }

        Long progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(3, progress);
        }
        stmt.bindLong(4, entity.getCrateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first selected column; it reads as null only for a row whose id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoProcessData readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow the column order; each nullable column is checked
        // with isNull so SQL NULL becomes a Java null rather than 0.
        VideoProcessData entity = new VideoProcessData( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // videoUrl
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // progress
                cursor.getInt(offset + 3) // crateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoProcessData entity, int offset) {
        // Refills an existing entity in place instead of allocating a new one, using the same
        // offsets as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProgress(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCrateTime(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoProcessData entity, long rowId) {
        // For example, if the insert returns rowId 7, the entity's id becomes 7 and 7 is returned
        // as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoProcessData entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoProcessData entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets greenDAO update rows for entities that already carry an id.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
