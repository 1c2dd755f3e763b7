// Stands in for the Adobe Mobile SDK's AdobeError (the SDK is not served by any registry).
package com.adobe.marketing.mobile;

public final class AdobeError {
    public static final AdobeError EXTENSION_NOT_INITIALIZED = new AdobeError("extension.not.initialized");

    private final String errorName;

    private AdobeError(String errorName) {
        this.errorName = errorName;
    }

    @Override
    public String toString() {
        return errorName;
    }
}
