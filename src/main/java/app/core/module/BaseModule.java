/*
 * Declares a Dagger module that pulls in the network and preferences bindings and keeps the
 * Application given to its constructor for subclasses.
 */
package app.core.module;

import android.app.Application;

import app.core.module.network.NetworkModule;
import app.prefs.PreferencesModule;

import dagger.Module;

@Module(includes = {NetworkModule.class, PreferencesModule.class})
public abstract class BaseModule {

    protected Application application;

    public BaseModule(Application application) {
        this.application = application;
    }
}
