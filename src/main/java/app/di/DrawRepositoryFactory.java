/*
 * Supplies MessageLocalSource by taking a RealmMessageLocalSource from the provider and passing it
 * to AppModule.provideMessageLocalSource; a null result makes checkNotNullFromProvides throw.
 */
package app.di;

import app.messages.MessageLocalSource;
import app.messages.RealmMessageLocalSource;

import javax.inject.Provider;

public final class DrawRepositoryFactory implements Provider<MessageLocalSource>
{
    private final Provider<RealmMessageLocalSource> provider;

    public DrawRepositoryFactory(Provider<RealmMessageLocalSource> provider)
    {
        this.provider = provider;
    }

    @Override
    public MessageLocalSource get()
    {
        // The source is resolved again on each call, so whether one instance is shared depends on
        // the injected provider's scope.
        return proxyProvideMessageLocalSource(provider.get());
    }

    public static DrawRepositoryFactory create(Provider<RealmMessageLocalSource> provider)
    {
        return new DrawRepositoryFactory(provider);
    }

    public static MessageLocalSource proxyProvideMessageLocalSource(RealmMessageLocalSource instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideMessageLocalSource(instance));
    }
}
