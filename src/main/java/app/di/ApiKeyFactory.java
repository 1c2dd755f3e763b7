/*
 * Supplies a String from AppModule.provideAuthToken, which is an instance method, so unlike the
 * factories for static module methods this one holds the AppModule object alongside a provider of
 * Environment2.
 */
package app.di;

import javax.inject.Provider;

public final class ApiKeyFactory implements Provider<String>
{
    private final AppModule module;
    private final Provider<Environment2> dependencyProvider;

    public ApiKeyFactory(AppModule module, Provider<Environment2> dependencyProvider)
    {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public String get()
    {
        // Environment2 is resolved on each call and the token is not cached; a null result fails
        // in checkNotNullFromProvides.
        return proxyProvideAuthToken(module, dependencyProvider.get());
    }

    public static ApiKeyFactory create(AppModule module, Provider<Environment2> dependencyProvider)
    {
        return new ApiKeyFactory(module, dependencyProvider);
    }

    public static String proxyProvideAuthToken(AppModule instance, Environment2 dependency)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAuthToken(dependency));
    }
}
