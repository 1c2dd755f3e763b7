// Stands in for the Adobe Mobile SDK's Assurance extension (the SDK is not served by any registry):
// registering records it with MobileCore.
package com.adobe.marketing.mobile;

public final class Assurance {
    private Assurance() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Assurance");
    }
}
