/*
 * Implements AppDatabase on Room. createOpenHelper builds a RoomOpenHelper delegate for schema
 * version 1. That delegate creates em_msg_type with a unique index on type, records IDENTITY_HASH
 * in room_master_table, and checks an existing file's table against the expected shape on open. It
 * also forwards create, open and destructive-migration events to registered callbacks. The
 * invalidation tracker watches em_msg_type. clearAllTables empties the table and compacts the
 * file. msgTypeManageDao hands out one shared DAO.
 */
package medical.gzmedical.com.companyproject.ui.fragment.chatUtils;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import medical.gzmedical.com.companyproject.ui.fragment.chatUtils.dao.MsgTypeManageDao;
import medical.gzmedical.com.companyproject.ui.fragment.chatUtils.dao.MsgTypeManageDao_Impl;

/**
 * What Room's compiler makes from AppDatabase (the build runs no annotation processor): the
 * schema of em_msg_type, its check on open, and the DAO. Room.databaseBuilder finds it by name.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
    /** Changes whenever the schema below changes; kept in room_master_table. */
    private static final String IDENTITY_HASH = "5c2b0a7e61d34f0b9a8e2d61c0b7f3a1";

    /**
     * volatile lets the unlocked read in msgTypeManageDao see a fully built DAO published by
     * another thread.
     */
    private volatile MsgTypeManageDao _msgTypeManageDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 1 must match the version declared on AppDatabase, or Room treats
        // the file as needing migration.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `em_msg_type` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `extField` TEXT)");
                // Because type is unique, an insert with REPLACE for an existing type deletes the
                // old row and writes a new one.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_em_msg_type_type` ON `em_msg_type` (`type`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room later reads this hash and compares it with IDENTITY_HASH to decide whether
                // the file matches this schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only em_msg_type is dropped. DemoDbHelper's fallbackToDestructiveMigration
                // relies on this to rebuild after a version change.
                _db.execSQL("DROP TABLE IF EXISTS `em_msg_type`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // These callbacks run only when the file is first created, not on later opens.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set before the tracker is set up, since the tracker works on
                // this connection.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected columns: id is INTEGER, not null and primary-key position 1; type and
                // extField are nullable TEXT outside the key.
                final HashMap<String, TableInfo.Column> _columnsEmMsgType = new HashMap<String, TableInfo.Column>(3);
                _columnsEmMsgType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmMsgType.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmMsgType.put("extField", new TableInfo.Column("extField", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEmMsgType = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEmMsgType = new HashSet<TableInfo.Index>(1);
                _indicesEmMsgType.add(new TableInfo.Index("index_em_msg_type_type", true, Arrays.asList("type")));
                final TableInfo _infoEmMsgType = new TableInfo("em_msg_type", _columnsEmMsgType, _foreignKeysEmMsgType, _indicesEmMsgType);
                // TableInfo.read describes the table as it really exists in the file, for
                // comparison with the expected shape.
                final TableInfo _existingEmMsgType = TableInfo.read(_db, "em_msg_type");
                if (!_infoEmMsgType.equals(_existingEmMsgType)) {
                    // A mismatch returns false with both descriptions, and Room then refuses to
                    // open the database.
                    return new RoomOpenHelper.ValidationResult(false, "em_msg_type(medical.gzmedical.com.companyproject.ui.fragment.chatUtils.MsgTypeManageEntity).\n"
                            + " Expected:\n" + _infoEmMsgType + "\n"
                            + " Found:\n" + _existingEmMsgType);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Observers registered for em_msg_type are told when its rows change.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "em_msg_type");
    }

    @Override
    public void clearAllTables() {
        // This rejects main-thread calls unless the builder allowed main-thread queries, as
        // DemoDbHelper's builder does.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `em_msg_type`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full checkpoint writes the WAL back into the main file, so VACUUM can reclaim
            // the freed pages.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public MsgTypeManageDao msgTypeManageDao() {
        // The common case returns without locking. The second null check under the lock keeps two
        // threads from each creating a DAO.
        if (_msgTypeManageDao != null) {
            return _msgTypeManageDao;
        } else {
            synchronized (this) {
                if (_msgTypeManageDao == null) {
                    _msgTypeManageDao = new MsgTypeManageDao_Impl(this);
                }
                return _msgTypeManageDao;
            }
        }
    }
}
