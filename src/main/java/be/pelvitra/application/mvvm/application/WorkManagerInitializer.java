package be.pelvitra.application.mvvm.application;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import be.pelvitra.applicationservice.workmanager.TargetWorkerFactory;

import javax.inject.Inject;

/**
 * Sets WorkManager up with the app's worker factory, so the workers get their injected services.
 */
public final class WorkManagerInitializer {
    private final TargetWorkerFactory workerFactory;

    @Inject
    public WorkManagerInitializer(TargetWorkerFactory workerFactory) {
        this.workerFactory = workerFactory;
    }

    public void initialize(Context context) {
        WorkManager.initialize(context, new Configuration.Builder().setWorkerFactory(workerFactory).build());
    }
}
