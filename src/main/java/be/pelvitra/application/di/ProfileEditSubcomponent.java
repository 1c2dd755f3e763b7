/*
 * Dagger subcomponent for injecting a YourScansFragment; the factory takes the fragment and binds
 * it as an instance usable within this subcomponent's graph.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.yourscans.YourScansFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProfileEditSubcomponent extends AndroidInjector<YourScansFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<YourScansFragment> {

    @Override
    AndroidInjector<YourScansFragment> create(@BindsInstance YourScansFragment fragment);
  }
}
