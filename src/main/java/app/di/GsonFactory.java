/*
 * Supplies Gson from the no-argument AppModule.provideGson, so one stateless factory instance
 * serves all callers.
 */
package app.di;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class GsonFactory implements Provider<Gson>
{
    @Override
    public Gson get()
    {
        return proxyProvideGson();
    }

    public static GsonFactory create()
    {
        return InstanceHolder.INSTANCE;
    }

    public static Gson proxyProvideGson()
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideGson());
    }

    private static final class InstanceHolder
    {
        /**
         * Built when the holder class first loads, on the first create() call, and JVM class
         * initialization makes that step thread-safe.
         */
        private static final GsonFactory INSTANCE = new GsonFactory();
    }
}
