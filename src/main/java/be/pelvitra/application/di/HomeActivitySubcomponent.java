/*
 * Dagger subcomponent that injects a BonusHomeTabFragment; its factory receives the fragment and
 * binds it as an instance for the subcomponent's graph.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.app.home.BonusHomeTabFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface HomeActivitySubcomponent extends AndroidInjector<BonusHomeTabFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BonusHomeTabFragment> {

    @Override
    AndroidInjector<BonusHomeTabFragment> create(@BindsInstance BonusHomeTabFragment fragment);
  }
}
