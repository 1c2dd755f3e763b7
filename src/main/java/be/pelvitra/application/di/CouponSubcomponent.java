/*
 * Dagger subcomponent that injects a ShopsMapFragment; its factory binds the given fragment as an
 * instance inside this subcomponent's graph.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.shops.map.ShopsMapFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CouponSubcomponent extends AndroidInjector<ShopsMapFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ShopsMapFragment> {

    @Override
    AndroidInjector<ShopsMapFragment> create(@BindsInstance ShopsMapFragment fragment);
  }
}
