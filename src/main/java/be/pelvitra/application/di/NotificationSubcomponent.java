/*
 * Dagger subcomponent that injects a ContactFormFragment; its factory binds the supplied fragment
 * with @BindsInstance so this subcomponent's bindings can use it.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.contactform.ContactFormFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface NotificationSubcomponent extends AndroidInjector<ContactFormFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ContactFormFragment> {

    @Override
    AndroidInjector<ContactFormFragment> create(@BindsInstance ContactFormFragment fragment);
  }
}
