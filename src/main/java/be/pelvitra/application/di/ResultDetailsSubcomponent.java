/*
 * Dagger subcomponent for ResultDetailsFragment; its Factory binds the fragment passed to create,
 * and the returned injector injects that fragment's members.
 */
package be.pelvitra.application.di;

import be.pelvitra.application.draw.pager.ResultDetailsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ResultDetailsSubcomponent extends AndroidInjector<ResultDetailsFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory {

        @Override
        AndroidInjector create(@BindsInstance Object fragment);
    }
}
