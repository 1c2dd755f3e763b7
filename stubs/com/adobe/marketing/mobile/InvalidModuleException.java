// Stands in for the Adobe Mobile SDK's internal InvalidModuleException (the SDK is not served by any
// registry): a module class that the EventHub cannot create.
package com.adobe.marketing.mobile;

class InvalidModuleException extends Exception {
    InvalidModuleException(String message, Throwable cause) {
        super(message, cause);
    }
}
