/*
 * Dagger subcomponent that injects a GiveUsFeedbackFragment; its factory receives the fragment and
 * binds it with @BindsInstance so this subcomponent's bindings can use it.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.draw.summary.GiveUsFeedbackFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface StatsSubcomponent extends AndroidInjector<GiveUsFeedbackFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<GiveUsFeedbackFragment> {

    @Override
    AndroidInjector<GiveUsFeedbackFragment> create(@BindsInstance GiveUsFeedbackFragment fragment);
  }
}
