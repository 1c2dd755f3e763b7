/*
 * Dagger provider that builds a DeviceIdHandler from a Context. get() takes a Context from
 * contextProvider on each call and passes it to newInstance, so each call yields a new
 * DeviceIdHandler. create() only wraps the provider in a factory.
 */
package be.pelvitra.application.ui.device;

import android.content.Context;

import javax.inject.Provider;

public final class ContextFactory implements Provider<DeviceIdHandler> {
    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(Provider<Context> contextProvider
    ) {
        return new ContextFactory(contextProvider
        );
    }

    public static DeviceIdHandler newInstance(Context context
    ) {
        return new DeviceIdHandler(
                context
        );
    }

    @Override
    public DeviceIdHandler get() {
        return
                newInstance(
                        contextProvider.get());
    }
}
