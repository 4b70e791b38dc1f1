/*
 * Creates WorkManager workers for Hilt's worker factory. The worker class is chosen by the
 * workerId given at construction, and each worker's dependencies come from providers on the
 * SwitchingProvider's component. Ids 0 through 7 each select a fixed worker; any other id, such as
 * 8 or -1, yields ScanApkFilesWorker.
 */
package app.startup2;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.continuation.ScanManager;
import app.device.SecurityNotifier;
import app.scan6.CacheScanHolder;
import app.scan6.ScanCommands;
import app.scanresults.ResultCache;
import app.settings2.SettingsRepo;
import breach2.EmailCheckDao;

import ee.evralor.security.features.av.workers.SelbeRixWorker;
import ee.evralor.security.features.hibp.workers.BreachDataDownloadWorker;
import ee.evralor.security.features.junk.workers.CacheScanWorker;
import ee.evralor.security.features.junk.workers.DownloadedFilesScanWorker;
import ee.evralor.security.features.junk.workers.DuplicateFilesScanWorker;
import ee.evralor.security.features.junk.workers.LargeFilesScanWorker;
import ee.evralor.security.features.junk.workers.ScanApkFilesWorker;
import ee.evralor.security.features.junk.workers.TemporaryFilesScanWorker;
import ee.evralor.security.features.settings.workers.NotificationWorker;

public final class WorkerFactory implements androidx.hilt.work.WorkerAssistedFactory {

    /** Selects which worker this factory creates. */
    public final int workerId;
    /** Source of the worker dependencies. */
    public final SwitchingProvider component;

    /**
     * workerId is stored as given with no range check, so an id outside 0 to 7 still constructs
     * and later falls to the default branch.
     */
    public WorkerFactory(SwitchingProvider component, int workerId) {
        this.workerId = workerId;
        this.component = component;
    }

    @Override
    public final androidx.work.ListenableWorker create(Context context, WorkerParameters parameters) {
        // Every call builds a new worker; whether the dependency objects are new or shared depends
        // on each provider's get.
        return switch (workerId) {
            // Ids 0, 4, 5, 6 and the default branch all take provider29 and provider34 in the same
            // order, so changing either provider affects all five of those workers.
            case 0 -> new TemporaryFilesScanWorker(context, parameters,
                (ResultCache)(Object)(component).component.provider29.get(),
                (ScanCommands)(Object)(component).component.provider34.get());
            case 1 -> new SelbeRixWorker(context, parameters,
                (ScanManager)((SwitchingProvider)(Object)component).component.provider17.get(),
                (SecurityNotifier)((SwitchingProvider)(Object)component).component.serviceStarter.get());
            // Id 2 obtains its first dependency from the static AppComponent.createApiRepository
            // call instead of from a provider field.
            case 2 -> new BreachDataDownloadWorker(context, parameters,
                AppComponent.createApiRepository(component.component),
                (EmailCheckDao)(Object)component.component.provider26.get(),
                (SecurityNotifier)(component.component.serviceStarter.get()));
            // Id 3 differs from the other file-scan workers by taking provider30 where they take
            // provider34.
            case 3 -> new CacheScanWorker(context, parameters,
                (ResultCache)(Object)(component).component.provider29.get(),
                (CacheScanHolder)(Object)(component).component.provider30.get());
            case 4 -> new DownloadedFilesScanWorker(context, parameters,
                (ResultCache)(Object)(component).component.provider29.get(),
                (ScanCommands)(Object)(component).component.provider34.get());
            case 5 -> new DuplicateFilesScanWorker(context, parameters,
                (ResultCache)(Object)(component).component.provider29.get(),
                (ScanCommands)(Object)(component).component.provider34.get());
            case 6 -> new LargeFilesScanWorker(context, parameters,
                (ResultCache)(Object)(component).component.provider29.get(),
                (ScanCommands)(Object)(component).component.provider34.get());
            // The casts are checked at create time, so a provider that returns another type raises
            // ClassCastException here rather than when the work runs.
            case 7 -> new NotificationWorker(context, parameters,
                (SettingsRepo)(Object)(component).component.receiverFactory.get(),
                (SecurityNotifier)(Object)(component).component.serviceStarter.get());
            default -> new ScanApkFilesWorker(context, parameters,
                (ResultCache)(Object)(component).component.provider29.get(),
                (ScanCommands)(Object)(component).component.provider34.get());
        };
    }
}
