// Stands in for the Adobe Mobile SDK's InvalidInitException (the SDK is not served by any registry):
// thrown when an extension registers before MobileCore.setApplication.
package com.adobe.marketing.mobile;

public class InvalidInitException extends Exception {
    public InvalidInitException() {
        super("MobileCore.setApplication was not called");
    }
}
