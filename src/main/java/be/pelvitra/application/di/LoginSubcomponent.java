/*
 * Dagger subcomponent that injects an EditCardFragment; its factory binds the given fragment with
 * @BindsInstance for this subcomponent's bindings.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.carddetails.EditCardFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LoginSubcomponent extends AndroidInjector<EditCardFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<EditCardFragment> {

    @Override
    AndroidInjector<EditCardFragment> create(@BindsInstance EditCardFragment fragment);
  }
}
