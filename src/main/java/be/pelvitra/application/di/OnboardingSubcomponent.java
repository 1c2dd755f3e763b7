/*
 * Subcomponent that injects OnboardingFragment; the Factory's create takes the fragment and binds
 * it into the graph with @BindsInstance.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.app.onboarding.OnboardingFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OnboardingSubcomponent extends AndroidInjector<OnboardingFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory {

        @Override
        AndroidInjector create(@BindsInstance Object fragment);
    }
}
