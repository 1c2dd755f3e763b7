/*
 * Dagger members injector that sets the authService field of a MessagingService. injectMembers
 * takes one AuthorizationService from the provider given at construction and hands it to
 * injectService, which does the plain assignment. injectService can also be called directly on any
 * instance.
 */
package be.pelvitra.application.firebaseservices;

import app.auth.AuthorizationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagingServiceMembersInjector implements MembersInjector<MessagingService> {
    @Override
    public void injectMembers(MessagingService instance) {
        injectService(instance, authorizationServiceProvider.get());
    }

    public static void injectService(MessagingService instance,
            AuthorizationService authService) {
        instance.authService = authService;
    }

    private final Provider<AuthorizationService> authorizationServiceProvider;

    public MessagingServiceMembersInjector(
            Provider<AuthorizationService> authorizationServiceProvider) {
        this.authorizationServiceProvider = authorizationServiceProvider;
    }
}
