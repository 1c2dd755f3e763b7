/*
 * Dagger subcomponent for OnboardingStepFragment; its Factory binds the supplied fragment via
 * @BindsInstance, and the resulting injector fills that fragment's members.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.app.onboarding.OnboardingStepFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OnboardingSecondSubcomponent extends AndroidInjector<OnboardingStepFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory {

        @Override
        AndroidInjector create(@BindsInstance Object fragment);
    }
}
