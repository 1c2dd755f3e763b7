/*
 * Dagger subcomponent that injects a TicketsHomeTabFragment; its factory takes the fragment and
 * binds it as an instance available to this subcomponent's bindings.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.app.home.TicketsHomeTabFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface HomeFeedSubcomponent extends AndroidInjector<TicketsHomeTabFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TicketsHomeTabFragment> {

    @Override
    AndroidInjector<TicketsHomeTabFragment> create(@BindsInstance TicketsHomeTabFragment fragment);
  }
}
