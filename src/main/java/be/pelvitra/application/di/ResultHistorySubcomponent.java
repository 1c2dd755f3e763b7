/*
 * Dagger subcomponent that injects a ScanResultsFragment; its factory binds the supplied fragment
 * with @BindsInstance so this subcomponent's graph can use it.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.scanresult.ScanResultsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ResultHistorySubcomponent extends AndroidInjector<ScanResultsFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ScanResultsFragment> {

    @Override
    AndroidInjector<ScanResultsFragment> create(@BindsInstance ScanResultsFragment fragment);
  }
}
