// Stands in for the Adobe Mobile SDK's Lifecycle extension (the SDK is not served by any registry):
// registering records it with MobileCore.
package com.adobe.marketing.mobile;

public final class Lifecycle {
    private Lifecycle() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Lifecycle");
    }
}
