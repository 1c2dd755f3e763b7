/*
 * Dagger subcomponent that injects an InformationDialog; its factory takes the dialog and binds it
 * with @BindsInstance for use by the subcomponent's bindings.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.dialog.information.InformationDialog;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DialogSubcomponent extends AndroidInjector<InformationDialog> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<InformationDialog> {

    @Override
    AndroidInjector<InformationDialog> create(@BindsInstance InformationDialog dialog);
  }
}
