package be.pelvitra.host;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;

import app.di.Environment2;
import app.localization.LocalizationSettings;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;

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
        // The device's storage: 16 GB, half of it free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4_000_000, 2_000_000, 2_000_000);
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

    /**
     * The device's network reaches the internet, as a device online does: Robolectric's active
     * network lacks the validated internet capability that WorkManager waits for.
     */
    public static void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }
}
