/*
 * Dagger component interface built from AppModule that exposes no provision or injection methods.
 */
package be.pelvitra.presentation.di.component;

import be.pelvitra.presentation.di.module.AppModule;

import dagger.Component;

@Component(modules = {
        AppModule.class
})
public interface AppComponent {
}
