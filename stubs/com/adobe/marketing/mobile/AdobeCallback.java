// Stands in for the Adobe Mobile SDK's AdobeCallback (the SDK is not served by any registry).
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
