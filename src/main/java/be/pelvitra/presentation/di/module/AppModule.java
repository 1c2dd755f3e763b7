package be.pelvitra.presentation.di.module;

import dagger.android.f.b_2;

/**
 * Abstract and empty; it only pulls in the bindings of b_2.
 */
@dagger.Module(includes = b_2.class)
public abstract class AppModule {
}
