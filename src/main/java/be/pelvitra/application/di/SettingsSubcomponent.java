/*
 * Dagger subcomponent that injects an AddCardFragment; its factory binds the given fragment with
 * @BindsInstance, making it available to this subcomponent's bindings.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.lotteryclub.addcard.AddCardFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SettingsSubcomponent extends AndroidInjector<AddCardFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AddCardFragment> {

    @Override
    AndroidInjector<AddCardFragment> create(@BindsInstance AddCardFragment fragment);
  }
}
