/*
 * Maps RecordInfo objects to the RECORD_INFO SQLite table for greenDAO. createTable and dropTable
 * build the schema SQL, bindValues copies an entity into an insert or update statement, and
 * readKey and readEntity copy a cursor row back. Column order is fixed as _id then CONTENT, and
 * every index used in binding (1, 2) and in reading (offset+0, offset+1) depends on that order.
 * After an insert, updateKeyAfterInsert stores the new row id in the entity, which is how hasKey
 * later tells saved records from unsaved ones.
 */
package com.prirotia.client.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prirotia.client.entity.RecordInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECORD_INFO".
 */
public class RecordInfoDao extends AbstractDao<RecordInfo, Long> {

    public static final String TABLENAME = "RECORD_INFO";

    /**
     * Properties of entity RecordInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 give each property's column position and match the cursor offsets used
         * in readEntity; the key column is named _id, not id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
    }


    public RecordInfoDao(DaoConfig config) {
        super(config);
    }

    public RecordInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: with ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS
        // "RECORD_INFO", so a second call on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECORD_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT\" TEXT);"); // 1: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecordInfo entity) {
        // Clearing first matters because null fields are skipped below: without it a value bound
        // for an earlier entity would stay in place, while a cleared slot is written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so the AUTOINCREMENT column assigns the next row
        // id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecordInfo entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; if a
        // column is added, both overloads must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the row slice that starts at offset; a NULL _id
        // reads as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RecordInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the two-argument constructor, whose argument order must
        // match the column order id, content.
        RecordInfo entity = new RecordInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RecordInfo entity, int offset) {
        // Refreshes an existing instance in place, with the same offsets as the constructor-based
        // read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(RecordInfo entity, long rowId) {
        // Example: an entity inserted with id null that is given row 7 leaves here with getId()
        // equal to 7, so a later update targets that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RecordInfo entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecordInfo entity) {
        // False until an id has been set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the framework issue UPDATE statements for existing rows of this
        // entity.
        return true;
    }

}
