/*
 * Supplies the UpdateApi: each get() takes a Retrofit from its provider and passes it to
 * ApiModule.provideHistoryService.
 */
package app.di;

import app.session.UpdateApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory2 implements Provider {
    private final Provider<Retrofit> provider;

    public ApiServiceFactory2(Provider<Retrofit> provider) {
        this.provider = provider;
    }

    public static ApiServiceFactory2 create(Provider<Retrofit> provider) {
        return new ApiServiceFactory2(provider);
    }

    public static UpdateApi provideInstance(Retrofit retrofit) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so consumers never receive a null UpdateApi.
        return Preconditions.checkNotNullFromProvides(ApiModule.provideHistoryService(retrofit));
    }

    @Override
    public UpdateApi get() {
        return provideInstance(provider.get());
    }
}
