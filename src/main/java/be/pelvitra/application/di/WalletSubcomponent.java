/*
 * Dagger subcomponent that injects a ShopsContainerFragment; its factory takes the fragment and
 * binds it with @BindsInstance, making it available to this subcomponent's bindings.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.permission.receipt.ShopsContainerFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface WalletSubcomponent extends AndroidInjector<ShopsContainerFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ShopsContainerFragment> {

    @Override
    AndroidInjector<ShopsContainerFragment> create(@BindsInstance ShopsContainerFragment fragment);
  }
}
