/*
 * Dagger subcomponent for injecting a ContactUsFragment; the factory binds the passed fragment as
 * an instance inside this subcomponent's graph.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.contactus.ContactUsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface InfoSubcomponent extends AndroidInjector<ContactUsFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ContactUsFragment> {

    @Override
    AndroidInjector<ContactUsFragment> create(@BindsInstance ContactUsFragment fragment);
  }
}
