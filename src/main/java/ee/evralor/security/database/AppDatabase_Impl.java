/*
 * Backs AppDatabase with Room's open helper. On first open of an empty file it runs
 * createAllTables. On a version mismatch under destructive fallback it runs dropAllTables and then
 * creates the tables again. On every open it records the connection and starts invalidation
 * tracking. The invalidation tracker and clearAllTables name the same six tables as the schema.
 * The three DAO getters each build their DAO once, using double-checked locking on this object.
 */
package ee.evralor.security.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.breach.data.BreachDao;
import app.breach.data.BreachDataSource;
import app.images.ImageDao;
import app.images.ImageDaoImpl;
import app.selberix.ScanDao;
import app.selberix.SelbeRixDao;

import java.util.HashMap;
import java.util.List;

/**
 * Room's implementation of AppDatabase: the schema, its open helper, and one DAO of each kind,
 * created on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * These fields are volatile so that the unlocked read in each getter sees a DAO fully built by
     * another thread. Each stays null until its getter is first called.
     */
    private volatile ImageDaoImpl _imageDao;
    private volatile ScanDao _selbeRixDao;
    private volatile BreachDao _breachDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 passed to Delegate is the schema version. It must equal the @Database version in
        // AppDatabase, or Room treats the file as needing migration and, under the fallback, drops
        // it.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS makes a repeated run leave existing tables and their rows
                // untouched.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ImageEntity` (`uri` TEXT NOT NULL, `hash` TEXT NOT NULL, `size` INTEGER NOT NULL, `dateTaken` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `averageColor` INTEGER NOT NULL, `albumName` TEXT, PRIMARY KEY(`uri`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `av_scan_result` (`packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `filePath` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `score` INTEGER NOT NULL, `virusName` TEXT NOT NULL, `summary` TEXT, `isInstalled` INTEGER NOT NULL, `lastScanTime` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
                // With AUTOINCREMENT, SQLite never hands a deleted row's id to a new row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `pending_scans` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT, `folderPath` TEXT, `isInstalled` INTEGER NOT NULL, `scheduledTime` INTEGER NOT NULL, `isBeingScanned` INTEGER NOT NULL, `isNewInstall` INTEGER NOT NULL)");
                // This unique index allows at most one pending scan per package name. Several rows
                // may still hold a null packageName, since SQLite treats NULLs as distinct in a
                // unique index.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_pending_scans_packageName` ON `pending_scans` (`packageName`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `email_check_results` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `email` TEXT NOT NULL, `checkDate` INTEGER NOT NULL, `status` TEXT NOT NULL, `viewedByUser` INTEGER NOT NULL, `checkType` TEXT NOT NULL, `requestId` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `breaches` (`name` TEXT NOT NULL, `title` TEXT, `domain` TEXT, `breachDate` TEXT, `description` TEXT, `dataClasses` TEXT, `isVerified` INTEGER, `isFabricated` INTEGER, `isSensitive` INTEGER, `isRetired` INTEGER, `isSpamList` INTEGER, `logoPath` TEXT, PRIMARY KEY(`name`))");
                // The composite key permits one row per pair of email and breach name. The two
                // indexes below serve lookups from either side of the pair.
                db.execSQL("CREATE TABLE IF NOT EXISTS `email_breach_cross_refs` (`email` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`email`, `name`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_email_breach_cross_refs_email` ON `email_breach_cross_refs` (`email`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_email_breach_cross_refs_name` ON `email_breach_cross_refs` (`name`)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops the same six tables createAllTables makes, and only then notifies the
                // callbacks of the destructive migration.
                db.execSQL("DROP TABLE IF EXISTS `ImageEntity`");
                db.execSQL("DROP TABLE IF EXISTS `av_scan_result`");
                db.execSQL("DROP TABLE IF EXISTS `pending_scans`");
                db.execSQL("DROP TABLE IF EXISTS `email_check_results`");
                db.execSQL("DROP TABLE IF EXISTS `breaches`");
                db.execSQL("DROP TABLE IF EXISTS `email_breach_cross_refs`");
                // mCallbacks may be null when none were registered, hence the check here and in
                // onCreate and onOpen.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored on the database before invalidation tracking starts and
                // before user callbacks run, so both can use it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6f1c0a3e9b2d4c5e8a7f6b1d0c3e2a94", "0e6b8d2f4a1c3e5b7d9f0a2c4e6b8d1f");
        // The helper takes config.name, which is app_database from AppDatabase.getDatabase,
        // together with the callback built above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory comes from the database configuration and makes the actual SQLite open
        // helper.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The shadow-table and view maps are empty, so only the six listed tables are observed,
        // and a write to any of them notifies that table's observers.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0),
                "ImageEntity", "av_scan_result", "pending_scans", "email_check_results", "breaches", "email_breach_cross_refs");
    }

    @Override
    public void clearAllTables() {
        // false tells Room that no table has foreign keys, which matches the schema above, where
        // none declares one.
        performClear(false, "ImageEntity", "av_scan_result", "pending_scans", "email_check_results", "breaches", "email_breach_cross_refs");
    }

    @Override
    public ImageDao imageDao() {
        // Fast path without the lock once the DAO exists.
        if (_imageDao != null) {
            return _imageDao;
        }
        // Every DAO getter locks this same database object, so DAO creation is serialised across
        // all three.
        synchronized (this) {
            // The field is checked again under the lock so that two first callers do not both
            // construct a DAO.
            if (_imageDao == null) {
                _imageDao = new ImageDaoImpl(this);
            }
            return _imageDao;
        }
    }

    @Override
    public SelbeRixDao selbeRixDao() {
        if (_selbeRixDao != null) {
            return _selbeRixDao;
        }
        synchronized (this) {
            if (_selbeRixDao == null) {
                // The SelbeRixDao handed out is a ScanDao built on this database.
                _selbeRixDao = new ScanDao(this);
            }
            return _selbeRixDao;
        }
    }

    @Override
    public BreachDataSource breachCheckResultDao() {
        if (_breachDao != null) {
            return _breachDao;
        }
        synchronized (this) {
            if (_breachDao == null) {
                // One BreachDao serves both breach getters.
                _breachDao = new BreachDao(this);
            }
            return _breachDao;
        }
    }

    @Override
    public BreachDataSource emailCheckDao() {
        // Returns the single BreachDao, so both method names yield the same instance and no second
        // DAO is ever built.
        return breachCheckResultDao();
    }
}
