/*
 * Dagger module that adds no bindings beyond those inherited from AppModule.
 */
package be.pelvitra.application.di;

import be.pelvitra.presentation.di.module.AppModule;

import dagger.Module;

@Module
public abstract class ApplicationModule extends AppModule {

}
