/*
 * Supplies a fresh ContactUsViewModel per get(), constructed around a ViewModelFactory and then
 * given a LocalizationService by BaseViewModelMembersInjector. Construction comes first and
 * injection second, so the constructor does not receive the LocalizationService.
 */
package be.pelvitra.application.contactus;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import be.pelvitra.application.mvvm.ViewModelFactory;
import app.localization.LocalizationService;

import javax.inject.Provider;

public final class TicketPresenterProvider implements Provider<ContactUsViewModel> {
  private final Provider<ViewModelFactory> ticketStoreProvider;

  private final Provider<LocalizationService> ticketRulesProvider;

  public TicketPresenterProvider(Provider<ViewModelFactory> ticketStoreProvider,
      Provider<LocalizationService> ticketRulesProvider) {
    this.ticketStoreProvider = ticketStoreProvider;
    this.ticketRulesProvider = ticketRulesProvider;
  }

  @Override
  public ContactUsViewModel get() {
    ContactUsViewModel instance = newInstance(ticketStoreProvider.get());
    BaseViewModelMembersInjector.injectStringProvider(instance, ticketRulesProvider.get());
    return instance;
  }

  public static TicketPresenterProvider create(Provider<ViewModelFactory> ticketStoreProvider,
      Provider<LocalizationService> ticketRulesProvider) {
    return new TicketPresenterProvider(ticketStoreProvider, ticketRulesProvider);
  }

  /**
   * Builds the view model without the injector call that get() adds, so a caller using this
   * directly gets an instance that has not been passed a LocalizationService.
   */
  public static ContactUsViewModel newInstance(ViewModelFactory ticketStore) {
    return new ContactUsViewModel(ticketStore);
  }
}
