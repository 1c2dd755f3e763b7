/*
 * Supplies MessageApi by handing the provider's Retrofit to ApiModule.provideDrawService, which
 * calls create on MessageApi; a null result fails in checkNotNullFromProvides.
 */
package app.di;

import app.messages.MessageApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

public final class DrawServiceFactory implements Provider<MessageApi>
{
    private final Provider<Retrofit> provider;

    public DrawServiceFactory(Provider<Retrofit> provider)
    {
        this.provider = provider;
    }

    @Override
    public MessageApi get()
    {
        // Each get() runs the module method again rather than reusing a proxy.
        return proxyProvideDrawService(provider.get());
    }

    public static DrawServiceFactory create(Provider<Retrofit> provider)
    {
        return new DrawServiceFactory(provider);
    }

    public static MessageApi proxyProvideDrawService(Retrofit instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiModule.provideDrawService(instance));
    }
}
