/*
 * Dagger subcomponent for injecting a ScanTabFragment; the factory binds the supplied fragment as
 * an instance available within this subcomponent.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.result.scan.ScanTabFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SplashSubcomponent extends AndroidInjector<ScanTabFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ScanTabFragment> {

    @Override
    AndroidInjector<ScanTabFragment> create(@BindsInstance ScanTabFragment fragment);
  }
}
