/*
 * Dagger members injector that fills BaseViewModel's stringProvider field: injectMembers pulls a
 * value from the provider on each call and hands it to the static injectStringProvider, which
 * factories such as DefaultViewModelFactory also call directly.
 */
package be.pelvitra.application.mvvm;

import app.localization.LocalizationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModelMembersInjector implements MembersInjector<BaseViewModel> {
    @Override
    public void injectMembers(BaseViewModel instance) {
        injectStringProvider(instance, stringProviderProvider.get());
    }

    public static void injectStringProvider(
            BaseViewModel instance, LocalizationService stringProvider) {
        instance.stringProvider = stringProvider;
    }

    private final Provider<LocalizationService> stringProviderProvider;

    public BaseViewModelMembersInjector(Provider<LocalizationService> stringProviderProvider) {
        this.stringProviderProvider = stringProviderProvider;
    }

}
