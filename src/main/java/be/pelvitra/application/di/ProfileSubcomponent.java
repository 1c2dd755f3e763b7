/*
 * Dagger subcomponent that injects a SettingsFragment; its factory binds the passed fragment with
 * @BindsInstance for this subcomponent's bindings.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.settings.SettingsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProfileSubcomponent extends AndroidInjector<SettingsFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SettingsFragment> {

    @Override
    AndroidInjector<SettingsFragment> create(@BindsInstance SettingsFragment fragment);
  }
}
