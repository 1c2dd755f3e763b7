/*
 * Dagger subcomponent that injects a FestivalFragment; its factory binds the given fragment as an
 * instance available inside this subcomponent's graph.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.network.FestivalFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BetSubcomponent extends AndroidInjector<FestivalFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<FestivalFragment> {

    @Override
    AndroidInjector<FestivalFragment> create(@BindsInstance FestivalFragment fragment);
  }
}
