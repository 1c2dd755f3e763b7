// Stands in for the Adobe Mobile SDK's AdobeCallbackWithError (the SDK is not served by any registry).
package com.adobe.marketing.mobile;

public interface AdobeCallbackWithError<T> extends AdobeCallback<T> {
    void fail(AdobeError error);
}
