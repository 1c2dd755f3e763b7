/*
 * Supplies FestivalViewModel instances: get constructs one from the PreferenceStore provider's
 * value through newInstance, then sets its string provider from the LocalizationService provider,
 * querying both on every call.
 */
package be.pelvitra.application.network;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;

import javax.inject.Provider;

import app.localization.LocalizationService;
import app.prefs.PreferenceStore;

public final class NetworkFactory implements Provider {
  private final Provider<PreferenceStore> clientProvider;

  private final Provider<LocalizationService> configProvider;

  public NetworkFactory(Provider<PreferenceStore> clientProvider,
      Provider<LocalizationService> configProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public FestivalViewModel get() {
    FestivalViewModel instance = newInstance(clientProvider.get());
    // Comes after construction because it mutates the built instance; newInstance alone performs
    // only the constructor call.
    BaseViewModelMembersInjector.injectStringProvider(instance, configProvider.get());
    return instance;
  }

  public static NetworkFactory create(Provider<PreferenceStore> clientProvider,
      Provider<LocalizationService> configProvider) {
    return new NetworkFactory(clientProvider, configProvider);
  }

  public static FestivalViewModel newInstance(PreferenceStore client) {
    return new FestivalViewModel(client);
  }
}
