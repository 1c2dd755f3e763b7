/*
 * Supplies MessageRepository by taking a MessageRepositoryImpl from the provider and passing it to
 * AppModule.provideMessageRepository; checkNotNullFromProvides throws if that returns null.
 */
package app.di;

import app.messages.MessageRepository;
import app.messages.MessageRepositoryImpl;

import javax.inject.Provider;

public final class DrawResultFactory implements Provider<MessageRepository>
{
    private final Provider<MessageRepositoryImpl> provider;

    public DrawResultFactory(Provider<MessageRepositoryImpl> provider)
    {
        this.provider = provider;
    }

    @Override
    public MessageRepository get()
    {
        // Nothing is cached; each call resolves the implementation and runs the module method
        // again.
        return proxyProvideMessageRepository(provider.get());
    }

    public static DrawResultFactory create(Provider<MessageRepositoryImpl> provider)
    {
        return new DrawResultFactory(provider);
    }

    public static MessageRepository proxyProvideMessageRepository(MessageRepositoryImpl instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideMessageRepository(instance));
    }
}
