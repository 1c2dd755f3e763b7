package app.di;

/**
 * The server environments a build talks to, with their addresses and credentials. Each is a
 * setting (a system property of the process), so the start command and the tests point them at
 * the local servers.
 */
public enum Environment2 {
    PREVIEW, STAGING, PRODUCTION;

    public static final String SERVER_URL = "pelvitra.server.url";
    public static final String SERVER_SECRET = "pelvitra.server.pin";
    public static final String AUTH_URL = "pelvitra.auth.url";
    public static final String CLIENT_ID = "pelvitra.client.id";
    public static final String CLIENT_SECRET = "pelvitra.client.secret";
    public static final String USERNAME = "pelvitra.username";

    public String getServerUrl() {
        return System.getProperty(SERVER_URL, "https://api.pelvitra.invalid/");
    }

    public String getServerSecret() {
        return System.getProperty(SERVER_SECRET, "sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=");
    }

    /** The address of the token server. */
    public String getAuthToken() {
        return System.getProperty(AUTH_URL, getServerUrl());
    }

    public String getClientId() {
        return System.getProperty(CLIENT_ID, "");
    }

    public String getClientSecret() {
        return System.getProperty(CLIENT_SECRET, "");
    }

    public String getUsername() {
        return System.getProperty(USERNAME, "");
    }
}
