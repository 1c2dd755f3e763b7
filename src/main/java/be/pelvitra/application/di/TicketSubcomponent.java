/*
 * Dagger subcomponent for injecting a ScanFragment; the factory binds the given fragment as an
 * instance inside this subcomponent's graph.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.scan.ScanFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TicketSubcomponent extends AndroidInjector<ScanFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ScanFragment> {

    @Override
    AndroidInjector<ScanFragment> create(@BindsInstance ScanFragment fragment);
  }
}
