/*
 * Injects a MessagesFragment through dagger-android; the Factory's create binds the fragment
 * instance it receives into this subcomponent.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.messages.MessagesFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MessagesSubcomponent extends AndroidInjector<MessagesFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory {

        @Override
        AndroidInjector create(@BindsInstance Object fragment);
    }
}
