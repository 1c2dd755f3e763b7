/*
 * Dagger subcomponent for injecting a SingleShopFragment; the factory receives the fragment and
 * binds it as an instance available to the bindings inside this subcomponent.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.permission.request.SingleShopFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ResponsibleGamingSubcomponent extends AndroidInjector<SingleShopFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SingleShopFragment> {

    @Override
    AndroidInjector<SingleShopFragment> create(@BindsInstance SingleShopFragment fragment);
  }
}
