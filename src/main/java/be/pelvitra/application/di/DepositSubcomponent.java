/*
 * Dagger subcomponent for injecting the draw.result LanguageFragment; the factory binds the passed
 * fragment so it is available to this subcomponent.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.draw.result.LanguageFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DepositSubcomponent extends AndroidInjector<LanguageFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LanguageFragment> {

    @Override
    AndroidInjector<LanguageFragment> create(@BindsInstance LanguageFragment fragment);
  }
}
