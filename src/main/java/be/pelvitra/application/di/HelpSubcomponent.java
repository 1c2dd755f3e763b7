/*
 * Dagger subcomponent for injecting a HomeFragment; the factory binds the passed fragment with
 * @BindsInstance inside this subcomponent.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.home.HomeFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface HelpSubcomponent extends AndroidInjector<HomeFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<HomeFragment> {

    @Override
    AndroidInjector<HomeFragment> create(@BindsInstance HomeFragment fragment);
  }
}
