/*
 * Dagger subcomponent that injects a SplashActivity; its factory takes the activity and binds it
 * with @BindsInstance for this subcomponent's bindings.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.app.splash.SplashActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SplashActivitySubcomponent2 extends AndroidInjector<SplashActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SplashActivity> {

    @Override
    AndroidInjector<SplashActivity> create(@BindsInstance SplashActivity activity);
  }
}
