/*
 * Dagger subcomponent for injecting a ShopsListFragment; the factory receives the fragment and
 * binds it as an instance inside this subcomponent's graph.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.permission.notice.ShopsListFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OffersSubcomponent extends AndroidInjector<ShopsListFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ShopsListFragment> {

    @Override
    AndroidInjector<ShopsListFragment> create(@BindsInstance ShopsListFragment fragment);
  }
}
