/*
 * Dagger subcomponent for injecting a ResultsFragment; the factory binds the supplied fragment as
 * an instance within this subcomponent's graph.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.results.ResultsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface HomeSubcomponent extends AndroidInjector<ResultsFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ResultsFragment> {

    @Override
    AndroidInjector<ResultsFragment> create(@BindsInstance ResultsFragment fragment);
  }
}
