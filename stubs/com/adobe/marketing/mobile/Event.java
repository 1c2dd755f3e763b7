// Stands in for the Adobe Mobile SDK's internal Event and Event.Builder (the SDK is not served by any
// registry).
package com.adobe.marketing.mobile;

/**
 * Holds an event's name, type and source, which are fixed when it is made, plus data and a pair id
 * that Builder fills in on the one instance it returns from build.
 */
final class Event {
    private final String name;
    private final EventType type;
    private final EventSource source;
    private EventData data = new EventData();
    private String pairId;

    private Event(String name, EventType type, EventSource source) {
        this.name = name;
        this.type = type;
        this.source = source;
    }

    String getName() {
        return name;
    }

    EventType getEventType() {
        return type;
    }

    EventSource getEventSource() {
        return source;
    }

    EventData getEventData() {
        return data;
    }

    static final class Builder {
        private final Event event;

        Builder(String name, EventType type, EventSource source) {
            event = new Event(name, type, source);
        }

        Builder setData(EventData data) {
            event.data = data;
            return this;
        }

        Builder setPairID(String pairId) {
            event.pairId = pairId;
            return this;
        }

        Event build() {
            return event;
        }
    }
}
