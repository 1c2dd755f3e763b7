/*
 * Dagger provider that builds a WorkManagerInitializer from a TargetWorkerFactory; despite its
 * name, workManagerProvider supplies that TargetWorkerFactory. Each get() asks the provider for a
 * value and passes it to newInstance, so every call returns a new WorkManagerInitializer. create()
 * only wraps the provider.
 */
package be.pelvitra.application.mvvm.application;

import be.pelvitra.applicationservice.workmanager.TargetWorkerFactory;

import javax.inject.Provider;

public final class CacheCleanerFactory implements Provider<WorkManagerInitializer> {
    private final Provider<TargetWorkerFactory> workManagerProvider;

    public CacheCleanerFactory(Provider<TargetWorkerFactory> workManagerProvider) {
        this.workManagerProvider = workManagerProvider;
    }

    public static CacheCleanerFactory create(Provider<TargetWorkerFactory> workManagerProvider
    ) {
        return new CacheCleanerFactory(workManagerProvider
        );
    }

    public static WorkManagerInitializer newInstance(TargetWorkerFactory workManager
    ) {
        return new WorkManagerInitializer(
                workManager
        );
    }

    @Override
    public WorkManagerInitializer get() {
        return
                newInstance(
                        workManagerProvider.get());
    }
}
