/*
 * Dagger subcomponent that injects a CardZoomDialog; its factory binds the given dialog as an
 * instance available to this subcomponent's bindings.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.cardzoom.CardZoomDialog;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GameSubcomponent extends AndroidInjector<CardZoomDialog> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CardZoomDialog> {

    @Override
    AndroidInjector<CardZoomDialog> create(@BindsInstance CardZoomDialog dialog);
  }
}
