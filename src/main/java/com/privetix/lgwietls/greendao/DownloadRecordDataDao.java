/*
 * Maps DownloadRecordData objects to rows of the db_download_record table for greenDAO, keyed by a
 * String id. Column order is set by the Properties ordinals and must agree across createTable,
 * both bindValues overloads and both readEntity methods: ordinal n is cursor column offset+n and
 * bind parameter n+1. Writes go through bindValues, while reads go through readKey and readEntity.
 * DaoSession builds this DAO from its session config. Nullable text columns round-trip null as SQL
 * NULL, and the boolean is stored as 1 or 0.
 */
package com.privetix.lgwietls.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.privetix.lgwietls.greendao.bean.DownloadRecordData;

/**
 * DAO for table "db_download_record".
 */
public class DownloadRecordDataDao extends AbstractDao<DownloadRecordData, String> {

    /**
     * Must match the table name inside createTable and dropTable, which repeat it as a literal.
     */
    public static final String TABLENAME = "db_download_record";

    /**
     * Properties of entity DownloadRecordData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. Only
         * Id is the key, and its ordinal 0 is why readKey reads column offset + 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Image = new Property(4, String.class, "image", false, "IMAGE");
        public final static Property Label = new Property(5, String.class, "label", false, "LABEL");
        public final static Property DataType = new Property(6, int.class, "dataType", false, "DATA_TYPE");
        public final static Property IsLike = new Property(7, int.class, "isLike", false, "IS_LIKE");
        public final static Property LikeNum = new Property(8, String.class, "likeNum", false, "LIKE_NUM");
        public final static Property DownloadNum = new Property(9, int.class, "downloadNum", false, "DOWNLOAD_NUM");
        public final static Property IsCollect = new Property(10, int.class, "isCollect", false, "IS_COLLECT");
        /**
         * A boolean property held in an INTEGER column; bindValues writes 1 or 0 and both
         * readEntity methods turn any nonzero value into true.
         */
        public final static Property IsItemIsCollect = new Property(11, boolean.class, "isItemIsCollect", false, "IS_ITEM_IS_COLLECT");
    }


    public DownloadRecordDataDao(DaoConfig config) {
        super(config);
    }

    public DownloadRecordDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on an existing
        // table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID and the primitive columns are NOT NULL; the text fields title, content, image,
        // label and likeNum may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"db_download_record\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"TITLE\" TEXT ," + // 2: title
                "\"CONTENT\" TEXT ," + // 3: content
                "\"IMAGE\" TEXT ," + // 4: image
                "\"LABEL\" TEXT ," + // 5: label
                "\"DATA_TYPE\" INTEGER NOT NULL ," + // 6: dataType
                "\"IS_LIKE\" INTEGER NOT NULL ," + // 7: isLike
                "\"LIKE_NUM\" TEXT ," + // 8: likeNum
                "\"DOWNLOAD_NUM\" INTEGER NOT NULL ," + // 9: downloadNum
                "\"IS_COLLECT\" INTEGER NOT NULL ," + // 10: isCollect
                "\"IS_ITEM_IS_COLLECT\" INTEGER NOT NULL );"); // 11: isItemIsCollect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"db_download_record\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadRecordData entity) {
        // Unbound parameters are NULL, so clearing first stops a reused statement from carrying a
        // previous entity's value into a column whose field is now null.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves parameter 1 NULL, which the NOT NULL primary key rejects, so the id
        // must be set before insert.
        if (id != null) {
            stmt.bindString(1, id);
        }
        // Bind positions are one-based, one more than the ordinal: uid has ordinal 1 and goes to
        // parameter 2.
        stmt.bindLong(2, entity.getUid());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(6, label);
        }
        stmt.bindLong(7, entity.getDataType());
        stmt.bindLong(8, entity.getIsLike());
 
        String likeNum = entity.getLikeNum();
        if (likeNum != null) {
            stmt.bindString(9, likeNum);
        }
        stmt.bindLong(10, entity.getDownloadNum());
        stmt.bindLong(11, entity.getIsCollect());
        // Example: true binds 1 and false binds 0 into IS_ITEM_IS_COLLECT.
        stmt.bindLong(12, entity.getIsItemIsCollect() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement; a
     * column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadRecordData entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getUid());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(6, label);
        }
        stmt.bindLong(7, entity.getDataType());
        stmt.bindLong(8, entity.getIsLike());
 
        String likeNum = entity.getLikeNum();
        if (likeNum != null) {
            stmt.bindString(9, likeNum);
        }
        stmt.bindLong(10, entity.getDownloadNum());
        stmt.bindLong(11, entity.getIsCollect());
        stmt.bindLong(12, entity.getIsItemIsCollect() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key is read correctly
        // even when other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DownloadRecordData readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the constructor, whose argument order must match the
        // columns; with offset 0, for example, title comes from column 2. Nullable text is checked
        // with isNull so SQL NULL becomes Java null.
        DownloadRecordData entity = new DownloadRecordData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // image
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // label
            cursor.getInt(offset + 6), // dataType
            cursor.getInt(offset + 7), // isLike
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // likeNum
            cursor.getInt(offset + 9), // downloadNum
            cursor.getInt(offset + 10), // isCollect
            cursor.getShort(offset + 11) != 0 // isItemIsCollect
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadRecordData entity, int offset) {
        // Refills an existing entity through setters in the same column order as the constructor
        // path, so an object greenDAO already holds can be refreshed in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUid(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLabel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDataType(cursor.getInt(offset + 6));
        entity.setIsLike(cursor.getInt(offset + 7));
        entity.setLikeNum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDownloadNum(cursor.getInt(offset + 9));
        entity.setIsCollect(cursor.getInt(offset + 10));
        // Any nonzero stored value reads back as true.
        entity.setIsItemIsCollect(cursor.getShort(offset + 11) != 0);
     }

    @Override
    protected final String updateKeyAfterInsert(DownloadRecordData entity, long rowId) {
        // The key is the entity's own String id, not SQLite's row id, so the key stays as it was
        // and rowId is not used.
        return entity.getId();
    }

    @Override
    public String getKey(DownloadRecordData entity) {
        // Gives null for a null entity instead of dereferencing it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadRecordData entity) {
        // True only when an id is set; a null id counts as no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO the entity can be refilled in place, which the setter-based readEntity
        // supports.
        return true;
    }

}
