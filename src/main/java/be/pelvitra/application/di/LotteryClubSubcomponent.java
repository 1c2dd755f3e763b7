/*
 * Dagger subcomponent injecting a LotteryClubFragment; its Factory's create binds the passed
 * fragment instance into the graph before injection.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.lotteryclub.LotteryClubFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LotteryClubSubcomponent extends AndroidInjector<LotteryClubFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory {

        @Override
        AndroidInjector create(@BindsInstance Object fragment);
    }
}
