/*
 * Maps FileCacheData objects to rows of FILE_CACHE_DATA and back. DaoMaster drives the static
 * createTable and dropTable. At runtime, AbstractDao calls bindValues to fill statements,
 * readEntity and readKey to turn cursor rows into objects, and updateKeyAfterInsert to hand back
 * the new row id. Every mapping uses the same column order, id first and sourceType seventh, which
 * Properties also records.
 */
package com.renralix.advertisie.joint.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.renralix.advertisie.joint.greendao.entity.FileCacheData;

/** 
 * DAO for table "FILE_CACHE_DATA", in the form greenDAO's generator gives.
*/
public class FileCacheDataDao extends AbstractDao<FileCacheData, Long> {

    public static final String TABLENAME = "FILE_CACHE_DATA";

    /**
     * Properties of entity FileCacheData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal is the column's position, so Url (ordinal 1) is read from cursor column offset +
         * 1 and bound at statement index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property FileMd5 = new Property(2, String.class, "fileMd5", false, "FILE_MD5");
        public final static Property FileName = new Property(3, String.class, "fileName", false, "FILE_NAME");
        public final static Property TypeId = new Property(4, String.class, "typeId", false, "TYPE_ID");
        public final static Property HasDownload = new Property(5, String.class, "hasDownload", false, "HAS_DOWNLOAD");
        public final static Property SourceType = new Property(6, String.class, "sourceType", false, "SOURCE_TYPE");
    }


    public FileCacheDataDao(DaoConfig config) {
        super(config);
    }
    
    public FileCacheDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is TEXT with no NOT NULL or UNIQUE rule, so duplicate urls and
        // null fields are both accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_CACHE_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"FILE_MD5\" TEXT," + // 2: fileMd5
                "\"FILE_NAME\" TEXT," + // 3: fileName
                "\"TYPE_ID\" TEXT," + // 4: typeId
                "\"HAS_DOWNLOAD\" TEXT," + // 5: hasDownload
                "\"SOURCE_TYPE\" TEXT);"); // 6: sourceType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_CACHE_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileCacheData entity) {
        // Clearing first matters because the statement is reused: a field that is null now would
        // otherwise keep the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement indexes are 1-based, one above the Properties ordinal, so id is at 1 and
            // sourceType at 7. A null id leaves this slot NULL, and AUTOINCREMENT picks the key.
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String fileMd5 = entity.getFileMd5();
        if (fileMd5 != null) {
            stmt.bindString(3, fileMd5);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(4, fileName);
        }
 
        String typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindString(5, typeId);
        }
 
        String hasDownload = entity.getHasDownload();
        if (hasDownload != null) {
            stmt.bindString(6, hasDownload);
        }
 
        String sourceType = entity.getSourceType();
        if (sourceType != null) {
            stmt.bindString(7, sourceType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileCacheData entity) {
        // Performs the same binding as the DatabaseStatement version, for the platform
        // SQLiteStatement; the two must keep the same index order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String fileMd5 = entity.getFileMd5();
        if (fileMd5 != null) {
            stmt.bindString(3, fileMd5);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(4, fileName);
        }
 
        String typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindString(5, typeId);
        }
 
        String hasDownload = entity.getHasDownload();
        if (hasDownload != null) {
            stmt.bindString(6, hasDownload);
        }
 
        String sourceType = entity.getSourceType();
        if (sourceType != null) {
            stmt.bindString(7, sourceType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor. With offset 3, the id
        // is read from column 3 and the url from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FileCacheData readEntity(Cursor cursor, int offset) {
        // Builds a new object through the seven-argument constructor. Each NULL column becomes a
        // null field rather than 0 or an empty string.
        FileCacheData entity = new FileCacheData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fileMd5
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fileName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // typeId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // hasDownload
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // sourceType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FileCacheData entity, int offset) {
        // Fills an existing object in place and must read the same columns, in the same order, as
        // the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileMd5(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTypeId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHasDownload(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSourceType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FileCacheData entity, long rowId) {
        // Copies the SQLite row id into the object; for example, the first insert into an empty
        // table gives id 1. The same object can then be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FileCacheData entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FileCacheData entity) {
        // Unlike getKey, this dereferences entity, so a null argument throws. An object whose id
        // is null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
