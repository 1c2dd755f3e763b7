/*
 * Builds BrandPageViewModel instances from five sources: get obtains a BrandPageSource,
 * HistoricContract, NextDrawSource, TicketRepository and ViewModelFactory, hands them to the
 * constructor through newInstance in that order, then injects the LocalizationService value as the
 * string provider. create wraps the constructor with the same six providers, and nothing is cached
 * between get calls.
 */
package be.pelvitra.application.brandpage;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import be.pelvitra.application.mvvm.ViewModelFactory;

import javax.inject.Provider;

import app.brandpage.BrandPageSource;
import app.historic.HistoricContract;
import app.localization.LocalizationService;
import app.nextdraw.NextDrawSource;
import app.ticket.TicketRepository;

public final class SessionFactory implements Provider {
  private final Provider<BrandPageSource> clientProvider;

  private final Provider<HistoricContract> storeProvider;

  private final Provider<NextDrawSource> repositoryProvider;

  private final Provider<TicketRepository> cacheProvider;

  private final Provider<ViewModelFactory> configProvider;

  private final Provider<LocalizationService> sourceProvider;

  public SessionFactory(Provider<BrandPageSource> clientProvider,
      Provider<HistoricContract> storeProvider, Provider<NextDrawSource> repositoryProvider,
      Provider<TicketRepository> cacheProvider, Provider<ViewModelFactory> configProvider,
      Provider<LocalizationService> sourceProvider) {
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.configProvider = configProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public BrandPageViewModel get() {
    // Providers are invoked left to right in constructor order; each call to get asks every
    // provider again, so instance sharing is decided by their scopes.
    BrandPageViewModel instance =
        newInstance(clientProvider.get(), storeProvider.get(), repositoryProvider.get(),
            cacheProvider.get(), configProvider.get());
    // Must run after newInstance, which only constructs; direct callers of newInstance skip this
    // injection.
    BaseViewModelMembersInjector.injectStringProvider(instance, sourceProvider.get());
    return instance;
  }

  public static SessionFactory create(Provider<BrandPageSource> clientProvider,
      Provider<HistoricContract> storeProvider, Provider<NextDrawSource> repositoryProvider,
      Provider<TicketRepository> cacheProvider, Provider<ViewModelFactory> configProvider,
      Provider<LocalizationService> sourceProvider) {
    return new SessionFactory(clientProvider, storeProvider, repositoryProvider, cacheProvider,
        configProvider, sourceProvider);
  }

  /**
   * Takes resolved dependencies directly and performs no member injection.
   */
  public static BrandPageViewModel newInstance(BrandPageSource client, HistoricContract store,
      NextDrawSource repository, TicketRepository cache, ViewModelFactory config) {
    return new BrandPageViewModel(client, store, repository, cache, config);
  }
}
