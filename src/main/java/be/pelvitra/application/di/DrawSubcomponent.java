/*
 * Dagger subcomponent for injecting a ScanCardFragment; the factory binds the supplied fragment as
 * an instance within this subcomponent's graph.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.scancard.ScanCardFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DrawSubcomponent extends AndroidInjector<ScanCardFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ScanCardFragment> {

    @Override
    AndroidInjector<ScanCardFragment> create(@BindsInstance ScanCardFragment fragment);
  }
}
