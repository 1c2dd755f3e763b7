/*
 * Dagger subcomponent that injects LotteryClubWelcomeFragment; create in its Factory binds the
 * given fragment object so bindings in this subcomponent can use it.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.lotteryclub2.LotteryClubWelcomeFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LotteryClubWelcomeSubcomponent extends AndroidInjector<LotteryClubWelcomeFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory {

        @Override
        AndroidInjector create(@BindsInstance Object fragment);
    }
}
