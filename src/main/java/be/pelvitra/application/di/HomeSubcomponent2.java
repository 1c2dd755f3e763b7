package be.pelvitra.application.di;

import be.pelvitra.application.app.home.WelraDorHomeTabFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for WelraDorHomeTabFragment. create binds the given fragment into this subcomponent.
 */
@Subcomponent
public interface HomeSubcomponent2 extends AndroidInjector<WelraDorHomeTabFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory {

        @Override
        AndroidInjector create(@BindsInstance Object fragment);
    }
}
