// Stands in for the Adobe Mobile SDK's AdobeError (the SDK is not served by any registry).
package com.adobe.marketing.mobile;

public final class AdobeError {
    public static final AdobeError EXTENSION_NOT_INITIALIZED = new AdobeError("extension.not.initialized", 11);

    private final String errorName;
    private final int errorCode;

    private AdobeError(String errorName, int errorCode) {
        this.errorName = errorName;
        this.errorCode = errorCode;
    }

    public String getErrorName() {
        return errorName;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return errorName + " (" + errorCode + ")";
    }
}
