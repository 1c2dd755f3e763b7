// Stands in for the Adobe Mobile SDK's Identity extension (the SDK is not served by any registry):
// keeps a visitor id for the process and appends it to URLs; nothing is sent over the network.
package com.adobe.marketing.mobile;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

public final class Identity {
    private static final Random random = new Random();
    private static final String visitorId =
            String.format("%019d%019d", random.nextLong() & Long.MAX_VALUE, random.nextLong() & Long.MAX_VALUE);

    private Identity() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Identity");
    }

    /** Calls back with the URL plus an "adobe_mc" parameter that carries the visitor id and a time stamp. */
    public static void appendVisitorInfoForURL(String baseURL, AdobeCallback<String> callback) {
        if (!MobileCore.isRegistered("Identity")) {
            if (callback instanceof AdobeCallbackWithError) {
                ((AdobeCallbackWithError<String>) callback).fail(AdobeError.EXTENSION_NOT_INITIALIZED);
            }
            return;
        }
        if (baseURL == null || baseURL.isEmpty()) {
            callback.call(baseURL);
            return;
        }
        String value = "MCMID=" + visitorId + "|TS=" + System.currentTimeMillis() / 1000;
        try {
            value = URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        callback.call(baseURL + (baseURL.contains("?") ? "&" : "?") + "adobe_mc=" + value);
    }
}
