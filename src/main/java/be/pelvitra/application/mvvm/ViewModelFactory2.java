/*
 * Provider that builds a ViewModelFactory from a LocalizationService; each get fetches the service
 * from the wrapped provider and constructs a new factory through the static newInstance, which can
 * also be called directly with a service.
 */
package be.pelvitra.application.mvvm;

import app.localization.LocalizationService;

import javax.inject.Provider;

public final class ViewModelFactory2 implements Provider<ViewModelFactory> {
    private final Provider<LocalizationService> stringProvider;

    public ViewModelFactory2(Provider<LocalizationService> stringProvider) {
        this.stringProvider = stringProvider;
    }

    @Override
    public ViewModelFactory get() {
        return newInstance(stringProvider.get());
    }

    public static ViewModelFactory2 create(Provider<LocalizationService> stringProvider) {
        return new ViewModelFactory2(stringProvider);
    }

    public static ViewModelFactory newInstance(LocalizationService stringProvider) {
        return new ViewModelFactory(stringProvider);
    }
}
