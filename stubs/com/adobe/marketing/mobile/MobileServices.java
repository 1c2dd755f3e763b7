// Stands in for the Adobe Mobile SDK's MobileServices extension (the SDK is not served by any registry):
// registering records it with MobileCore.
package com.adobe.marketing.mobile;

public final class MobileServices {
    private MobileServices() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("MobileServices");
    }
}
