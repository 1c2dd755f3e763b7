/*
 * Supplies a TicketRepository: get() takes a TicketRepositoryImpl from its provider and passes it
 * to AppModule.provideTicketRepository, and the result is null-checked.
 */
package app.di;

import app.ticket.TicketRepository;
import app.ticket.TicketRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketRepositoryFactory implements Provider {
    private final Provider<TicketRepositoryImpl> provider;

    public TicketRepositoryFactory(Provider<TicketRepositoryImpl> provider) {
        this.provider = provider;
    }

    public static TicketRepositoryFactory create(Provider<TicketRepositoryImpl> provider) {
        return new TicketRepositoryFactory(provider);
    }

    public static TicketRepository provideInstance(TicketRepositoryImpl impl) {
        return Preconditions.checkNotNullFromProvides(AppModule.provideTicketRepository(impl));
    }

    @Override
    public TicketRepository get() {
        // Nothing is cached in the factory, so the provider decides whether successive calls share
        // one implementation instance.
        return provideInstance(provider.get());
    }
}
