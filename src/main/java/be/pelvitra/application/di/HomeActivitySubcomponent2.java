/*
 * Dagger subcomponent for injecting a HomeActivity; the factory binds the given activity with
 * @BindsInstance so bindings here can use it.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.app.home.HomeActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface HomeActivitySubcomponent2 extends AndroidInjector<HomeActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<HomeActivity> {

    @Override
    AndroidInjector<HomeActivity> create(@BindsInstance HomeActivity activity);
  }
}
