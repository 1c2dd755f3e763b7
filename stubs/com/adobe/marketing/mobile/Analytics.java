// Stands in for the Adobe Mobile SDK's Analytics extension (the SDK is not served by any registry):
// registering records it with MobileCore.
package com.adobe.marketing.mobile;

public final class Analytics {
    private Analytics() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Analytics");
    }
}
