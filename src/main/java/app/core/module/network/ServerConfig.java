package app.core.module.network;

import okhttp3.HttpUrl;

/**
 * The backend's address and the certificate pin its connections must match.
 */
public class ServerConfig {

    private final String serverUrl;
    private final String serverSecret;

    public ServerConfig(String serverUrl, String serverSecret) {
        this.serverUrl = serverUrl;
        this.serverSecret = serverSecret;
    }

    /** The host the pin applies to. */
    public String a() {
        return HttpUrl.get(serverUrl).host();
    }

    /** The pin ("sha256/..."). */
    public String b() {
        return serverSecret;
    }
}
