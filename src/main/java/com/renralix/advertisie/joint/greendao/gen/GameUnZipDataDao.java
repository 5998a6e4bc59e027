/*
 * Maps GameUnZipData entities to and from rows of the GAME_UN_ZIP_DATA SQLite table for greenDAO.
 * createTable and dropTable manage the schema. AbstractDao calls bindValues to write an entity,
 * readKey and readEntity to load one from a cursor, and updateKeyAfterInsert to store the new row
 * id on the entity. One column order links the Properties ordinals, the CREATE TABLE column list,
 * the 1-based bind indexes and the 0-based cursor offsets, so adding or moving a column means
 * changing all four in step.
 */
package com.renralix.advertisie.joint.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.renralix.advertisie.joint.greendao.entity.GameUnZipData;

/** 
 * DAO for table "GAME_UN_ZIP_DATA", in the form greenDAO's generator gives.
*/
public class GameUnZipDataDao extends AbstractDao<GameUnZipData, Long> {

    /**
     * Must match the quoted table name written into the createTable and dropTable SQL strings.
     */
    public static final String TABLENAME = "GAME_UN_ZIP_DATA";

    /**
     * Properties of entity GameUnZipData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key, mapped to column "_id". Ordinal 0 is cursor offset
         * + 0 and bind index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GameDownUrl = new Property(1, String.class, "gameDownUrl", false, "GAME_DOWN_URL");
        public final static Property GameUrl = new Property(2, String.class, "gameUrl", false, "GAME_URL");
        public final static Property GameMd5 = new Property(3, String.class, "gameMd5", false, "GAME_MD5");
        public final static Property FileName = new Property(4, String.class, "fileName", false, "FILE_NAME");
        public final static Property Icon = new Property(5, String.class, "icon", false, "ICON");
        /**
         * HasDownload and HasUnzipSucc are TEXT strings, not booleans, so queries on them must
         * compare against string values.
         */
        public final static Property HasDownload = new Property(6, String.class, "hasDownload", false, "HAS_DOWNLOAD");
        public final static Property HasUnzipSucc = new Property(7, String.class, "hasUnzipSucc", false, "HAS_UNZIP_SUCC");
        /**
         * Nullable Long stored as INTEGER, read and bound with getLong and bindLong like the id.
         */
        public final static Property LastOpenTime = new Property(8, Long.class, "lastOpenTime", false, "LAST_OPEN_TIME");
    }


    public GameUnZipDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors pass straight to AbstractDao; this one also ties the DAO to a DaoSession.
     */
    public GameUnZipDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ..." and is a
        // no-op on an existing table; with false it fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A null id on insert lets SQLite assign the next rowid. AUTOINCREMENT keeps SQLite from
        // reusing ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"GAME_UN_ZIP_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GAME_DOWN_URL\" TEXT," + // 1: gameDownUrl
                "\"GAME_URL\" TEXT," + // 2: gameUrl
                "\"GAME_MD5\" TEXT," + // 3: gameMd5
                "\"FILE_NAME\" TEXT," + // 4: fileName
                "\"ICON\" TEXT," + // 5: icon
                "\"HAS_DOWNLOAD\" TEXT," + // 6: hasDownload
                "\"HAS_UNZIP_SUCC\" TEXT," + // 7: hasUnzipSucc
                "\"LAST_OPEN_TIME\" INTEGER);"); // 8: lastOpenTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME_UN_ZIP_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GameUnZipData entity) {
        // The statement is reused across entities and null fields skip their bind. Without
        // clearing, a value left from the previous entity would stay in that slot; after clearing,
        // an unbound slot is NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite picks the id and
        // updateKeyAfterInsert copies it back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String gameDownUrl = entity.getGameDownUrl();
        if (gameDownUrl != null) {
            // Bind index is ordinal + 1. For example, gameDownUrl has ordinal 1 and is bound at 2,
            // and gameMd5 has ordinal 3 and is bound at 4.
            stmt.bindString(2, gameDownUrl);
        }
 
        String gameUrl = entity.getGameUrl();
        if (gameUrl != null) {
            stmt.bindString(3, gameUrl);
        }
 
        String gameMd5 = entity.getGameMd5();
        if (gameMd5 != null) {
            stmt.bindString(4, gameMd5);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(5, fileName);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }
 
        String hasDownload = entity.getHasDownload();
        if (hasDownload != null) {
            stmt.bindString(7, hasDownload);
        }
 
        String hasUnzipSucc = entity.getHasUnzipSucc();
        if (hasUnzipSucc != null) {
            stmt.bindString(8, hasUnzipSucc);
        }
 
        Long lastOpenTime = entity.getLastOpenTime();
        if (lastOpenTime != null) {
            stmt.bindLong(9, lastOpenTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GameUnZipData entity) {
        // Same bindings for the platform SQLiteStatement path; the two overloads must stay
        // identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String gameDownUrl = entity.getGameDownUrl();
        if (gameDownUrl != null) {
            stmt.bindString(2, gameDownUrl);
        }
 
        String gameUrl = entity.getGameUrl();
        if (gameUrl != null) {
            stmt.bindString(3, gameUrl);
        }
 
        String gameMd5 = entity.getGameMd5();
        if (gameMd5 != null) {
            stmt.bindString(4, gameMd5);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(5, fileName);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }
 
        String hasDownload = entity.getHasDownload();
        if (hasDownload != null) {
            stmt.bindString(7, hasDownload);
        }
 
        String hasUnzipSucc = entity.getHasUnzipSucc();
        if (hasUnzipSucc != null) {
            stmt.bindString(8, hasUnzipSucc);
        }
 
        Long lastOpenTime = entity.getLastOpenTime();
        if (lastOpenTime != null) {
            stmt.bindLong(9, lastOpenTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start anywhere in a wider cursor. The id sits at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GameUnZipData readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's order. The isNull checks keep NULL columns as
        // null, where getLong would give 0.
        GameUnZipData entity = new GameUnZipData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gameDownUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // gameUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gameMd5
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fileName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // icon
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // hasDownload
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // hasUnzipSucc
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // lastOpenTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GameUnZipData entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGameDownUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGameUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGameMd5(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIcon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHasDownload(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHasUnzipSucc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLastOpenTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GameUnZipData entity, long rowId) {
        // Puts the rowId from the insert on the entity, so a later update or delete of the same
        // object targets that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GameUnZipData entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GameUnZipData entity) {
        // An entity whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO run UPDATE statements for this entity.
        return true;
    }
    
}
