/*
 * Dagger members injector for LottoApplication that stores the Provider of WorkManagerInitializer
 * itself in cacheCleanerProvider, not a value taken from it. No WorkManagerInitializer is
 * therefore requested during injection; one is requested only when the application calls get().
 */
package be.pelvitra.application.mvvm.application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LottoApplicationMembersInjector implements MembersInjector<LottoApplication> {
    @Override
    public void injectMembers(LottoApplication instance) {
        injectCacheCleaner(instance, cacheCleanerProvider);
    }

    public static void injectCacheCleaner(LottoApplication instance,
            Provider<WorkManagerInitializer> cacheCleanerProvider) {
        instance.cacheCleanerProvider = cacheCleanerProvider;
    }

    private final Provider<WorkManagerInitializer> cacheCleanerProvider;

    public LottoApplicationMembersInjector(
            Provider<WorkManagerInitializer> cacheCleanerProvider) {
        this.cacheCleanerProvider = cacheCleanerProvider;
    }
}
