/*
 * Provider that builds a new DefaultViewModel on every get and then sets its stringProvider field,
 * since the no-argument constructor does not; the field must be filled before the view model's
 * string or locale methods are used.
 */
package be.pelvitra.application.mvvm;

import app.localization.LocalizationService;

import javax.inject.Provider;

public final class DefaultViewModelFactory implements Provider<DefaultViewModel> {
    private final Provider<LocalizationService> stringProvider;

    public DefaultViewModelFactory(Provider<LocalizationService> stringProvider) {
        this.stringProvider = stringProvider;
    }

    @Override
    public DefaultViewModel get() {
        DefaultViewModel instance = newInstance();
        BaseViewModelMembersInjector.injectStringProvider(instance, stringProvider.get());
        return instance;
    }

    public static DefaultViewModelFactory create(Provider<LocalizationService> stringProvider) {
        return new DefaultViewModelFactory(stringProvider);
    }

    public static DefaultViewModel newInstance() {
        return new DefaultViewModel();
    }
}
