// Stands in for the Adobe Mobile SDK's internal EventData (the SDK is not served by any registry): a
// map of named values carried by an event.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

class EventData {
    private final Map<String, Object> values = new HashMap<>();

    EventData putBoolean(String key, boolean value) {
        values.put(key, value);
        return this;
    }

    EventData putStringMap(String key, Map<String, String> value) {
        values.put(key, value == null ? null : new HashMap<>(value));
        return this;
    }

    boolean optBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    @SuppressWarnings("unchecked")
    Map<String, String> optStringMap(String key, Map<String, String> defaultValue) {
        Object value = values.get(key);
        return value instanceof Map ? (Map<String, String>) value : defaultValue;
    }
}
