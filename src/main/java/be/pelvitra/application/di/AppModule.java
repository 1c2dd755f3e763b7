package be.pelvitra.application.di;

import app.common.core.Environment;
import be.pelvitra.application.opening.EnvironmentConfig;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    /**
     * Singleton scope, so the server type is read once per component and then kept.
     */
    @Provides
    @Singleton
    Environment provideService() {
        return EnvironmentConfig.current().getServerType();
    }
}
