/*
 * Builds a new SettingsViewModel on each get() from six collaborators: a SettingsRepository, a
 * SettingsService, a TicketRepository, a ViewModelFactory, a MessageRepository and a
 * MessageLocalSource. It then passes the finished instance and a LocalizationService to
 * BaseViewModelMembersInjector. Each field's declared type, rather than its name, tells what it
 * supplies. create() and the constructor take the same seven providers in the same order, and
 * newInstance() takes the six resolved values without the LocalizationService.
 */
package be.pelvitra.application.settings;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import be.pelvitra.application.mvvm.ViewModelFactory;
import app.localization.LocalizationService;
import app.messages.MessageLocalSource;
import app.messages.MessageRepository;
import app.settings.SettingsService;
import app.settings2.SettingsRepository;
import app.ticket.TicketRepository;

import javax.inject.Provider;

public final class DrawPresenterProvider implements Provider<SettingsViewModel> {
  private final Provider<SettingsRepository> drawSourceProvider;

  private final Provider<SettingsService> drawRulesProvider;

  private final Provider<TicketRepository> drawClockProvider;

  private final Provider<ViewModelFactory> ticketStoreProvider;

  private final Provider<MessageRepository> pricingProvider;

  private final Provider<MessageLocalSource> calendarProvider;

  private final Provider<LocalizationService> loggerProvider;

  public DrawPresenterProvider(Provider<SettingsRepository> drawSourceProvider,
      Provider<SettingsService> drawRulesProvider, Provider<TicketRepository> drawClockProvider,
      Provider<ViewModelFactory> ticketStoreProvider, Provider<MessageRepository> pricingProvider,
      Provider<MessageLocalSource> calendarProvider, Provider<LocalizationService> loggerProvider) {
    this.drawSourceProvider = drawSourceProvider;
    this.drawRulesProvider = drawRulesProvider;
    this.drawClockProvider = drawClockProvider;
    this.ticketStoreProvider = ticketStoreProvider;
    this.pricingProvider = pricingProvider;
    this.calendarProvider = calendarProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Every call asks each of the six providers once, in parameter order from SettingsRepository
    // to MessageLocalSource. The LocalizationService provider is asked only afterwards, on the
    // next line.
    SettingsViewModel instance = newInstance(drawSourceProvider.get(), drawRulesProvider.get(), drawClockProvider.get(), ticketStoreProvider.get(), pricingProvider.get(), calendarProvider.get());
    BaseViewModelMembersInjector.injectStringProvider(instance, loggerProvider.get());
    return instance;
  }

  public static DrawPresenterProvider create(Provider<SettingsRepository> drawSourceProvider,
      Provider<SettingsService> drawRulesProvider, Provider<TicketRepository> drawClockProvider,
      Provider<ViewModelFactory> ticketStoreProvider, Provider<MessageRepository> pricingProvider,
      Provider<MessageLocalSource> calendarProvider, Provider<LocalizationService> loggerProvider) {
    // Passes the seven providers by position; their types are all distinct, so a swapped pair
    // would not compile.
    return new DrawPresenterProvider(drawSourceProvider, drawRulesProvider, drawClockProvider, ticketStoreProvider, pricingProvider, calendarProvider, loggerProvider);
  }

  /**
   * The returned view model has had no injector call; get() is the path that adds the
   * LocalizationService.
   */
  public static SettingsViewModel newInstance(SettingsRepository drawSource,
      SettingsService drawRules, TicketRepository drawClock, ViewModelFactory ticketStore,
      MessageRepository pricing, MessageLocalSource calendar) {
    return new SettingsViewModel(drawSource, drawRules, drawClock, ticketStore, pricing, calendar);
  }
}
