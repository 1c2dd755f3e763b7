/*
 * Singleton Dagger component built on AppComponent that injects the LottoApplication and, through
 * explicit methods, the messaging and update-checker services.
 */
package be.pelvitra.application.di.component;

import app.di.AppModule;
import be.pelvitra.application.di.AppBindingModule;
import be.pelvitra.application.di.ApplicationModule;
import be.pelvitra.application.di.InjectorBindingModule;
import be.pelvitra.application.app.update.UpdateCheckerService;
import be.pelvitra.application.firebaseservices.MessagingService;
import be.pelvitra.application.mvvm.application.LottoApplication;
import be.pelvitra.presentation.di.component.AppComponent;

import dagger.Component;
import dagger.android.AndroidInjector;

import javax.inject.Singleton;

/**
 * Two modules share the simple name AppModule, so the local one is written fully qualified.
 */
@Singleton
@Component(dependencies = AppComponent.class, modules = {ApplicationModule.class, be.pelvitra.application.di.AppModule.class, AppModule.class, AppBindingModule.class, InjectorBindingModule.class})
public interface ApplicationComponent extends AppComponent, AndroidInjector<LottoApplication> {

    // Services are instantiated by the platform, so their fields are filled by calling these
    // methods.
    void injectMessagingService(MessagingService messagingService);

    void injectUpdateChecker(UpdateCheckerService updateCheckerService);
}
