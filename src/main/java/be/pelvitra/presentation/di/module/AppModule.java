package be.pelvitra.presentation.di.module;

import dagger.android.support.AndroidSupportInjectionModule;

/**
 * Abstract and empty; it only pulls in the bindings of AndroidSupportInjectionModule.
 */
@dagger.Module(includes = AndroidSupportInjectionModule.class)
public abstract class AppModule {
}
