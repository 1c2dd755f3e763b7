/*
 * Injects PushNotificationsFragment via dagger-android; the Factory's create binds the received
 * fragment object into this subcomponent and returns its injector.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.pushnotifications.PushNotificationsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PushNotificationsSubcomponent extends AndroidInjector<PushNotificationsFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory {

        @Override
        AndroidInjector create(@BindsInstance Object fragment);
    }
}
