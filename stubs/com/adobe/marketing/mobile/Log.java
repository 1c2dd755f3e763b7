// Stands in for the Adobe Mobile SDK's internal Log (the SDK is not served by any registry): writes to
// Android's log when MobileCore's log level lets the message through.
package com.adobe.marketing.mobile;

final class Log {
    private Log() {
    }

    static void error(String tag, String format, Object... params) {
        android.util.Log.e(tag, String.format(format, params));
    }

    static void debug(String tag, String format, Object... params) {
        if (MobileCore.logLevel.compareTo(LoggingMode.DEBUG) >= 0) {
            android.util.Log.d(tag, String.format(format, params));
        }
    }

    static void trace(String tag, String format, Object... params) {
        if (MobileCore.logLevel == LoggingMode.VERBOSE) {
            android.util.Log.v(tag, String.format(format, params));
        }
    }
}
