/*
 * Static provider functions construct the scan, file-cleanup, crypto, settings and work-scheduling
 * objects, and each takes its collaborators as parameters instead of looking them up. The objects
 * chain through one another: a FileDirectoryProvider feeds the FilesRepository, which feeds the
 * five file scan commands that getScanFinder bundles into a JunkScanner. KeystoreManager feeds
 * FbDecryption, which feeds DecryptionClient, and CacheUtils feeds ScanCacheCommand, which feeds
 * CacheScanner. No state is kept here, so whether an object is shared depends on the caller, and
 * most functions build a fresh object per call.
 */
package app.antivirus

import app.analytics.AnalyticsUtil
import android.app.Application
import dagger.hilt.android.internal.modules.ApplicationContextModule
import selberix.SelbeRixRepository
import app.scanresults.ResultCache as CleanupHelper
import app.files.DuplicateFilesScanner as DuplicateFilesScanCommand
import app.files.LargeFilesScanner as LargeFilesScanCommand
import app.files.UselessApksScanner as ScanApkFilesCommand
import app.files.AppCacheScanner as ScanCacheCommand
import app.files.DownloadedFilesScanner as ScanDownloadFolderCommand
import app.files.TempFileScanner as TemporaryFilesScanCommand
import app.entrypoints.ComponentEntryPoint as ComponentEntry
import crypto.DecryptionClient
import crypto.EncryptionHelper
import crypto.FbDecryption
import app.selberix.SelbeRixDao
import app.dirs.FileDirectoryProvider
import ee.evralor.security.MainApplication
import app.scan6.CacheScanHolder as CacheScanner
import app.scan6.FileScanner as FilesRepository
import app.scan6.ScanCommands as JunkScanner
import helpers.AppHelper
import holders.ContextHolder
import app.ads2.AdRevenueTracker as PreferenceHelper
import repository.ScanRepository
import repository.ScanRepositoryImpl
import app.settings2.SettingsRepo
import usecase.ScanUseCase
import app.campaign.CacheSizeReader as CacheUtils
import app.campaign.KeystoreManager
import dagger.hilt.android.internal.Contexts
import androidx.work.WorkManager

abstract class ScanModule : ComponentEntry {

    companion object {

        @JvmStatic
        fun provideAppHelper(): AppHelper {
            return AppHelper()
        }

        @JvmStatic
        fun getScanRepository(context: MainApplication): ScanRepositoryImpl {
            return ScanRepositoryImpl(context)
        }

        @JvmStatic
        fun provideScanUseCase(
            repository: ScanRepository,
            context: MainApplication,
            analyticsUtil: AnalyticsUtil
        ): ScanUseCase {
            // The repository arrives typed as the ScanRepository interface, so the use case gets
            // whichever implementation the caller supplies, for instance the ScanRepositoryImpl
            // from getScanRepository.
            return ScanUseCase(repository, ContextHolder(context, 2), analyticsUtil)
        }

        @JvmStatic
        fun provideApplication(module: ApplicationContextModule): Application {
            // Takes the context held by the module and resolves the Application from it through
            // Hilt's Contexts helper.
            val application = Contexts.getApplication(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(module))
            // Throws a NullPointerException here if the lookup gave null, rather than handing null
            // to whatever depends on the Application.
            dagger.internal.Preconditions.checkNotNullFromProvides(application)
            return application
        }

        @JvmStatic
        fun getScanDao(selbeRixDao: SelbeRixDao): SelbeRixRepository {
            return SelbeRixRepository(selbeRixDao)
        }

        @JvmStatic
        fun getScanCacheCommand(context: MainApplication, cacheUtils: CacheUtils): ScanCacheCommand {
            return ScanCacheCommand(context, cacheUtils)
        }

        @JvmStatic
        fun getCacheUtils(context: MainApplication): CacheUtils {
            return CacheUtils(context)
        }

        @JvmStatic
        fun provideDownloadFolderCommand(repository: FilesRepository): ScanDownloadFolderCommand {
            return ScanDownloadFolderCommand(repository)
        }

        @JvmStatic
        fun provideDuplicateFilesCommand(repository: FilesRepository): DuplicateFilesScanCommand {
            return DuplicateFilesScanCommand(repository)
        }

        @JvmStatic
        fun getFbDecryption(keystoreManager: KeystoreManager): FbDecryption {
            return FbDecryption(keystoreManager)
        }

        @JvmStatic
        fun providePToText(context: MainApplication, settingsRepo: SettingsRepo): PreferenceHelper {
            return PreferenceHelper(context, settingsRepo)
        }

        @JvmStatic
        fun getSearch(context: MainApplication, fbDecryption: FbDecryption): DecryptionClient {
            return DecryptionClient(context, fbDecryption)
        }

        @JvmStatic
        fun providePEncryptionHelper(context: MainApplication): EncryptionHelper {
            return EncryptionHelper(context)
        }

        /**
         * Returns the same application it receives, so the application can also be obtained
         * through this provider.
         */
        @JvmStatic
        fun getScanSearch(context: MainApplication): MainApplication {
            return context
        }

        @JvmStatic
        fun getScanCacheListener(scanCacheCommand: ScanCacheCommand): CacheScanner {
            return CacheScanner(scanCacheCommand)
        }

        /**
         * Argument order must match the JunkScanner constructor: APK, download folder, duplicate,
         * large and temporary file commands.
         */
        @JvmStatic
        fun getScanFinder(
            scanApkFilesCommand: ScanApkFilesCommand,
            scanDownloadFolderCommand: ScanDownloadFolderCommand,
            duplicateFilesScanCommand: DuplicateFilesScanCommand,
            largeFilesScanCommand: LargeFilesScanCommand,
            temporaryFilesScanCommand: TemporaryFilesScanCommand,
        ): JunkScanner {
            return JunkScanner(
                scanApkFilesCommand,
                scanDownloadFolderCommand,
                duplicateFilesScanCommand,
                largeFilesScanCommand,
                temporaryFilesScanCommand,
            )
        }

        /**
         * This FilesRepository is the input that the download, duplicate, large, APK and temporary
         * file command providers each expect.
         */
        @JvmStatic
        fun getText(fileDirectoryProvider: FileDirectoryProvider): FilesRepository {
            return FilesRepository(fileDirectoryProvider)
        }

        /**
         * Start of the crypto chain: this KeystoreManager goes to getFbDecryption, whose result
         * getSearch turns into a DecryptionClient.
         */
        @JvmStatic
        fun getInitScanKeystore(context: MainApplication): KeystoreManager {
            return KeystoreManager(context)
        }

        @JvmStatic
        fun provideLargeFilesCommand(repository: FilesRepository): LargeFilesScanCommand {
            return LargeFilesScanCommand(repository)
        }

        @JvmStatic
        fun provideApkFilesCommand(repository: FilesRepository): ScanApkFilesCommand {
            return ScanApkFilesCommand(repository)
        }

        @JvmStatic
        fun getScanOldDevice(): CleanupHelper {
            return CleanupHelper()
        }

        @JvmStatic
        fun provideScanTempFilesCommand(repository: FilesRepository): TemporaryFilesScanCommand {
            return TemporaryFilesScanCommand(repository)
        }

        @JvmStatic
        fun provideWorkScheduler(context: MainApplication): WorkManager {
            // WorkManager.getInstance returns the process-wide WorkManager rather than a new
            // object, and throws IllegalStateException if WorkManager has not been initialized.
            return WorkManager.getInstance(context)
        }
    }
}
