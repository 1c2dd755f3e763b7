/*
 * Dagger subcomponent that injects a BrandPageFragment; its factory binds the given fragment with
 * @BindsInstance, making it available to this subcomponent's bindings.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.brandpage.BrandPageFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PaymentSubcomponent extends AndroidInjector<BrandPageFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BrandPageFragment> {

    @Override
    AndroidInjector<BrandPageFragment> create(@BindsInstance BrandPageFragment fragment);
  }
}
