/*
 * Dagger subcomponent for ProfitTabFragment; create binds the supplied fragment instance so the
 * returned AndroidInjector can inject its members.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.results.profit.ProfitTabFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProfitTabSubcomponent extends AndroidInjector<ProfitTabFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory {

        @Override
        AndroidInjector create(@BindsInstance Object fragment);
    }
}
