/*
 * Dagger subcomponent for injecting a DefaultHomeTabFragment; the factory receives the fragment
 * and binds it as an instance usable by the subcomponent's bindings.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.app.home.DefaultHomeTabFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ContactSubcomponent extends AndroidInjector<DefaultHomeTabFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DefaultHomeTabFragment> {

    @Override
    AndroidInjector<DefaultHomeTabFragment> create(@BindsInstance DefaultHomeTabFragment fragment);
  }
}
