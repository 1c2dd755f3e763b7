/*
 * Dagger provider that builds a TargetWorkerFactory from a SettingsApi and a CacheDao. The field
 * names do not match their types: workerStoreProvider supplies the SettingsApi and sessionProvider
 * supplies the CacheDao. get() fetches one value from each provider and calls newInstance, so each
 * call yields a new TargetWorkerFactory.
 */
package be.pelvitra.applicationservice.workmanager;

import app.settings.SettingsApi;
import app.cache.realm.CacheDao;

import javax.inject.Provider;

public final class CacheCleanWorkFactory implements Provider<TargetWorkerFactory> {
    private final Provider<SettingsApi> workerStoreProvider;
    private final Provider<CacheDao> sessionProvider;

    public CacheCleanWorkFactory(Provider<SettingsApi> workerStoreProvider,
            Provider<CacheDao> sessionProvider) {
        this.workerStoreProvider = workerStoreProvider;
        this.sessionProvider = sessionProvider;
    }

    public static CacheCleanWorkFactory create(Provider<SettingsApi> workerStoreProvider,
            Provider<CacheDao> sessionProvider) {
        return new CacheCleanWorkFactory(workerStoreProvider, sessionProvider);
    }

    /**
     * The argument order follows the TargetWorkerFactory constructor: settings first, then the
     * cache DAO.
     */
    public static TargetWorkerFactory newInstance(SettingsApi workerStore,
            CacheDao session) {
        return new TargetWorkerFactory(workerStore, session);
    }

    @Override
    public TargetWorkerFactory get() {
        return newInstance(workerStoreProvider.get(), sessionProvider.get());
    }
}
