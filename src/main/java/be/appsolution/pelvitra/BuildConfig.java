package be.appsolution.pelvitra;

/**
 * The build's settings, as the Android build would generate them.
 */
public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
}
