/*
 * Dagger subcomponent for injecting a ResultsHomeTabFragment; the factory takes the fragment and
 * binds it as an instance available within this subcomponent.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.app.home.ResultsHomeTabFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface NewsSubcomponent extends AndroidInjector<ResultsHomeTabFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ResultsHomeTabFragment> {

    @Override
    AndroidInjector<ResultsHomeTabFragment> create(@BindsInstance ResultsHomeTabFragment fragment);
  }
}
