/*
 * Dagger subcomponent that injects an HtmlSettingsFragment; its factory receives the fragment and
 * binds it with @BindsInstance for the subcomponent's bindings to use.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.app.settings.html.HtmlSettingsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface HtmlSettingsSubcomponent extends AndroidInjector<HtmlSettingsFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<HtmlSettingsFragment> {

    @Override
    AndroidInjector<HtmlSettingsFragment> create(@BindsInstance HtmlSettingsFragment fragment);
  }
}
