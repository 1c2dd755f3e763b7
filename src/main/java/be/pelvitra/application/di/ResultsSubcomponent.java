/*
 * Dagger subcomponent for injecting an AddGameDialog; the factory takes the dialog and binds it as
 * an instance within this subcomponent.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.addgame.AddGameDialog;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ResultsSubcomponent extends AndroidInjector<AddGameDialog> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AddGameDialog> {

    @Override
    AndroidInjector<AddGameDialog> create(@BindsInstance AddGameDialog fragment);
  }
}
