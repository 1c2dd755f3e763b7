/*
 * Dagger module supplying one Environment2 for the whole graph, taken from the current
 * AppEnvironment's server type.
 */
package be.pelvitra.application.di;

import app.di.Environment2;
import be.pelvitra.application.opening.AppEnvironment;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    @Provides
    @Singleton
    Environment2 provideService() {
        return AppEnvironment.current().getServerType();
    }
}
