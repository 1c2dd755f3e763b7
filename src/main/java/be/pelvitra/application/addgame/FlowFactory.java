/*
 * Builds an AddGameViewModel on each get call: the MyGamesContract and ViewModelFactory providers
 * feed the constructor through newInstance, then the LocalizationService provider's value is set
 * as its string provider. Every call queries all three providers again, so whether instances are
 * shared depends on how those providers are scoped.
 */
package be.pelvitra.application.addgame;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import be.pelvitra.application.mvvm.ViewModelFactory;

import javax.inject.Provider;

import app.localization.LocalizationService;
import app.mygames.MyGamesContract;

public final class FlowFactory implements Provider {
  private final Provider<MyGamesContract> serviceProvider;

  private final Provider<ViewModelFactory> configProvider;

  private final Provider<LocalizationService> sourceProvider;

  public FlowFactory(Provider<MyGamesContract> serviceProvider,
      Provider<ViewModelFactory> configProvider, Provider<LocalizationService> sourceProvider) {
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AddGameViewModel get() {
    AddGameViewModel instance = newInstance(serviceProvider.get(), configProvider.get());
    // Member injection writes into the constructed instance, so it must follow newInstance;
    // calling newInstance on its own skips this step.
    BaseViewModelMembersInjector.injectStringProvider(instance, sourceProvider.get());
    return instance;
  }

  public static FlowFactory create(Provider<MyGamesContract> serviceProvider,
      Provider<ViewModelFactory> configProvider, Provider<LocalizationService> sourceProvider) {
    return new FlowFactory(serviceProvider, configProvider, sourceProvider);
  }

  public static AddGameViewModel newInstance(MyGamesContract service, ViewModelFactory config) {
    return new AddGameViewModel(service, config);
  }
}
