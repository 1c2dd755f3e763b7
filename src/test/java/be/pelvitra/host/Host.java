package be.pelvitra.host;

import app.di.Environment2;
import app.localization.LocalizationSettings;

import java.io.IOException;

import stubs.keystore.AndroidKeyStoreProvider;
import stubs.server.BackendServer;
import stubs.server.TranslationServer;

/**
 * What the host gives the app before it starts: the keystore provider Robolectric lacks, the
 * stand-in servers on this machine, and the app's server settings pointed at them.
 */
public final class Host {
    private static boolean started;

    private Host() {
    }

    public static synchronized void start() throws IOException {
        // Each test meets a backend with fresh data, as no earlier test has changed it.
        startBackend();
        if (started) return;
        started = true;
        // Background threads that fail are reported, as the device's log would, and the host goes on.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) ->
                System.err.println("Uncaught in " + thread.getName() + ": " + error));
        // Retrofit then delivers its callbacks on the main thread, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        AndroidKeyStoreProvider.install();
        TranslationServer translations = TranslationServer.start();
        System.setProperty(LocalizationSettings.BASE_URL, translations.getBaseUrl());
        System.setProperty(LocalizationSettings.SECRET, translations.getSecret());
    }

    /** (Re)starts the backend stand-in on the data that pelvitra.stub.data names and points the app at it. */
    public static void startBackend() {
        String backend = BackendServer.start();
        System.setProperty(Environment2.SERVER_URL, backend);
        System.setProperty(Environment2.AUTH_URL, backend);
        System.setProperty(Environment2.CLIENT_ID, BackendServer.clientId());
        System.setProperty(Environment2.CLIENT_SECRET, BackendServer.clientSecret());
    }
}
