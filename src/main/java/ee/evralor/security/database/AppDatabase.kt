/*
 * Declares the Room database over six entities and hands out one process-wide instance.
 * getDatabase and getInstance return the same lazily built object. AppDatabase_Impl implements the
 * four DAO getters, and there emailCheckDao returns the very object breachCheckResultDao does.
 */
package ee.evralor.security.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.breach.data.BreachDataSource
import app.image.ImageEntity
import app.images.ImageDao
import app.selberix.PendingScan
import app.selberix.SelbeRixDao
import app.selberix.SelbeRixResultEntity
import breach.BreachEntity
import breach.EmailBreachCrossRef
import breach.EmailCheckResultEntity

/**
 * The app's one Room database, file app_database. Its implementation is [AppDatabase_Impl], which
 * Room.databaseBuilder finds by name.
 */
@Database(
    entities = [
        ImageEntity::class,
        SelbeRixResultEntity::class,
        PendingScan::class,
        EmailCheckResultEntity::class,
        BreachEntity::class,
        EmailBreachCrossRef::class,
    ],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun imageDao(): ImageDao

    abstract fun selbeRixDao(): SelbeRixDao

    abstract fun breachCheckResultDao(): BreachDataSource

    /** The same breach DAO as [breachCheckResultDao]. */
    abstract fun emailCheckDao(): BreachDataSource

    companion object {
        @JvmField
        @Volatile
        var instance: AppDatabase? = null

        // Same steps as AppProviders.getDatabase: one instance, built once under the lock, on the
        // application context; no migrations, so a schema change or a downgrade starts empty.
        @JvmStatic
        fun getDatabase(context: Context): AppDatabase {
            // The first check takes no lock, so once the database is built, later calls return at
            // once.
            var instance = instance
            if (instance == null) {
                synchronized(this) {
                    // The field is read again under the lock, because another thread may have
                    // built the database between the first check and entering the block.
                    instance = this.instance
                    if (instance == null) {
                        // The application context is stored rather than the caller's, so an
                        // Activity passed in is not kept alive by the database.
                        val appContext = context.applicationContext
                        val builder = Room.databaseBuilder(appContext, AppDatabase::class.java, "app_database")
                        // The true argument asks Room to drop every table in the file during the
                        // fallback, including tables Room does not manage.
                        builder.fallbackToDestructiveMigration(true)
                        builder.fallbackToDestructiveMigrationOnDowngrade(true)
                        instance = builder.build()
                        this.instance = instance
                    }
                }
            }
            // The value is non-null here, either read as non-null before the lock or assigned
            // inside it.
            return instance!!
        }

        /**
         * Returns the same object as getDatabase and never builds a second one.
         */
        @JvmStatic
        fun getInstance(context: Context): AppDatabase = getDatabase(context)
    }
}
