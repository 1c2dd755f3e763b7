// Stands in for the Adobe Mobile SDK's UserProfile extension (the SDK is not served by any registry):
// registering records it with MobileCore.
package com.adobe.marketing.mobile;

public final class UserProfile {
    private UserProfile() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("UserProfile");
    }
}
