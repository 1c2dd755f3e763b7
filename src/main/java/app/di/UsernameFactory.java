/*
 * Supplies the username String: get() reads an Environment2 from its provider and calls
 * provideUsername on the held AppModule, and the result is null-checked before it is returned.
 */
package app.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UsernameFactory implements Provider {
    private final AppModule module;
    private final Provider<Environment2> environmentProvider;

    public UsernameFactory(AppModule module, Provider<Environment2> environmentProvider) {
        this.module = module;
        this.environmentProvider = environmentProvider;
    }

    public static UsernameFactory create(AppModule module, Provider<Environment2> environmentProvider) {
        return new UsernameFactory(module, environmentProvider);
    }

    public static String provideInstance(AppModule module, Environment2 environment){
        // A null from getUsername() makes checkNotNullFromProvides throw NullPointerException, so
        // an unset username fails at injection time.
        return Preconditions.checkNotNullFromProvides(module.provideUsername(environment));
    }

    @Override
    public String get() {
        return provideInstance(module, environmentProvider.get());
    }

}
