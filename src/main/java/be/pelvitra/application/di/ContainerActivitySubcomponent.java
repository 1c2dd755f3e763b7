/*
 * Dagger subcomponent that injects a ContainerActivity; its factory takes the activity and binds
 * it with @BindsInstance so other bindings can depend on it.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.app.containeractivity.ContainerActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ContainerActivitySubcomponent extends AndroidInjector<ContainerActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ContainerActivity> {

    @Override
    AndroidInjector<ContainerActivity> create(@BindsInstance ContainerActivity activity);
  }
}
