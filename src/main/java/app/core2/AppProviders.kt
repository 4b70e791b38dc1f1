/*
 * Bundles unrelated helpers: a process-wide cipher suite name registry, view model provider and
 * back stack entry creation, a lazily built Room database, package signature lookup, a
 * size-clamped sink and a rectangle outline. Shared state lives outside the class.
 * CipherSuiteEntry.INSTANCES maps Java names to entries and is written by both newCipherSuite and
 * forJavaName, while AppDatabase.instance holds the database that getDatabase builds on first use.
 */
package app.core2

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory as p_2
import androidx.lifecycle.ViewModelProvider.Factory as q1_2
import androidx.lifecycle.ViewModelProvider as s1_2
import androidx.lifecycle.ViewModelStoreOwner as u1_2
import androidx.lifecycle.Lifecycle.State as v_2
import buffer.GrowingBuffer
import com.google.android.gms.internal.measurement.zzdf
import androidx.room.Room
import ee.evralor.security.database.AppDatabase
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory
import geometry.Rects
import graphics.OutlineShape
import graphics.RectangleOutline
import graphics.ShapeOutline
import java.io.Serializable
import java.util.UUID
import listener.PayloadListener
import metrics.DensityValue
import metrics.LayoutDirectionValue
import navigation.BackStackEntry
import navigation.Destination
import navigation.EntryStateProvider
import objects.DefaultInstance
import objects.InstanceConstructor
import stream.BoundedSink
import tls.CipherSuiteEntry
import tls.CipherSuiteLookup
import androidx.lifecycle.viewmodel.CreationExtras
import viewmodel.ExtrasHandler

/**
 * Only toString reads type, and only the value 22 changes its output.
 */
open class AppProviders(@JvmField val type: Int) : ExtrasHandler, InstanceConstructor, zzdf, CipherSuiteLookup,
    OutlineShape, PayloadListener {

    companion object {
        @JvmField
        var instance: AppProviders? = null

        @JvmField
        var fallbackInstance: AppProviders? = null

        // Registers a new cipher suite under its Java name.
        @JvmStatic
        fun newCipherSuite(base: AppProviders, javaName: String): CipherSuiteEntry {
            val allCipherSuites = CipherSuiteEntry(javaName)
            // put replaces any entry already stored under that name, so this registration
            // overrides one that forJavaName created earlier.
            CipherSuiteEntry.INSTANCES.put(javaName, allCipherSuites)
            return allCipherSuites
        }

        @JvmStatic
        fun androidx_lifecycle_ViewModelProvider_createViewModel(
            owner: u1_2,
            factory: q1_2 = if (owner is p_2) owner.defaultViewModelProviderFactory else NewInstanceFactory.instance
        ): s1_2 {
            // Owners with defaults supply both their factory and their creation extras; other
            // owners get NewInstanceFactory and empty extras.
            val extras = if (owner is p_2) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            return s1_2.create(owner.viewModelStore, factory, extras)
        }

        @JvmStatic
        fun navigation_MutableBackStackEntry_createBackStackEntry(
            context: Context?, destination: Destination, arguments: Bundle?, hostLifecycleState: v_2,
            stateProvider: EntryStateProvider?
        ): BackStackEntry {
            // A random UUID gives every entry its own id, even when destination and arguments are
            // identical.
            val id = UUID.randomUUID().toString()
            return BackStackEntry(context, destination, arguments, hostLifecycleState, stateProvider, id, null)
        }

    }

    override fun construct(): Any {
        return DefaultInstance()
    }

    override fun onPayload(p0: Int, p1: Serializable?) {
    }

    // Looks the suite up by its Java name, falling back to the name with the TLS_/SSL_ prefix swapped.
    @Synchronized
    fun forJavaName(javaName: String): CipherSuiteEntry {
        val instances = CipherSuiteEntry.INSTANCES
        var cipherSuite = instances[javaName] as CipherSuiteEntry?
        if (cipherSuite == null) {
            // Example: "TLS_RSA_WITH_AES_128_CBC_SHA" drops its first four characters and retries
            // as "SSL_RSA_WITH_AES_128_CBC_SHA"; a name with neither prefix retries itself and
            // misses again.
            val secondaryName = if (javaName.startsWith("TLS_")) {
                "SSL_" + javaName.substring(4)
            } else if (javaName.startsWith("SSL_")) {
                "TLS_" + javaName.substring(4)
            } else {
                javaName
            }
            cipherSuite = instances[secondaryName] as CipherSuiteEntry?
            if (cipherSuite == null) {
                cipherSuite = CipherSuiteEntry(javaName)
            }
            // Storing under the requested name makes the next lookup hit directly, and a name
            // found under neither spelling still gets a fresh entry.
            instances.put(javaName, cipherSuite)
        }
        return cipherSuite
    }

    fun getDatabase(context: Context): AppDatabase {
        var instance = AppDatabase.instance
        if (instance == null) {
            // Double-checked: the re-read under the lock stops two threads that both saw null from
            // each building a database.
            synchronized(this) {
                instance = AppDatabase.instance
                if (instance == null) {
                    val appContext = context.applicationContext

                    val builder = Room.databaseBuilder(appContext, AppDatabase::class.java, "app_database")
                    // With no migration path, upgrades and downgrades drop all tables and recreate
                    // them, so stored data is lost instead of the open failing.
                    builder.fallbackToDestructiveMigration(true)
                    builder.fallbackToDestructiveMigrationOnDowngrade(true)
                    instance = builder.build() as AppDatabase
                    AppDatabase.instance = instance
                }
            }
        }
        return instance!!
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun delete(manager: PackageManager, packageName: String): Array<Signature>? {
        // Throws NameNotFoundException when the package is not installed; the signatures array
        // comes from the package info as the platform fills it.
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    override fun toString(): String {
        when (type) {
            22 -> {
                return "RectangleShape"
            }
        }

        return super.toString()
    }

    fun createSink(buffer: Int): BoundedSink {
        val fix = 1024
        val with_fix = (buffer)
        // Clamps to 4096 through 1048576 bytes: 100 becomes 4096, 10000 stays 10000, 2000000
        // becomes 1048576.
        val least = kotlin.math.min(fix * fix, kotlin.math.max(4096, with_fix))
        return BoundedSink(GrowingBuffer(), least)
    }

    override fun createTimer(value: Long, defaultValue: LayoutDirectionValue, unit: DensityValue): ShapeOutline {
        return RectangleOutline(Rects.rectOf(0L, value))
    }

}
