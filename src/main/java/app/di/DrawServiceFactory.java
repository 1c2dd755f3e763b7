package app.di;

import app.messages.MessageApi;
import retrofit2.t;

import javax.inject.Provider;

/**
 * Delegates to the static ApiModule.provideDrawService, which yields MessageApi. Every get()
 * resolves the provider again.
 */
public final class DrawServiceFactory implements Provider<MessageApi>
{
    private final Provider<t> provider;

    public DrawServiceFactory(Provider<t> provider)
    {
        this.provider = provider;
    }

    @Override
    public MessageApi get()
    {
        return proxyProvideDrawService(provider.get());
    }

    public static DrawServiceFactory create(Provider<t> provider)
    {
        return new DrawServiceFactory(provider);
    }

    public static MessageApi proxyProvideDrawService(t instance)
    {
        return dagger.a.e_2.e(ApiModule.provideDrawService(instance));
    }
}
