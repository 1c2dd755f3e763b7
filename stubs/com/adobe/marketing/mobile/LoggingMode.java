// Stands in for the Adobe Mobile SDK's LoggingMode (the SDK is not served by any registry).
package com.adobe.marketing.mobile;

public enum LoggingMode {
    ERROR,
    DEBUG,
    VERBOSE
}
