// Stands in for the Adobe Mobile SDK's internal EventSource (the SDK is not served by any registry).
package com.adobe.marketing.mobile;

final class EventSource {
    static final EventSource REQUEST_CONTENT = new EventSource("com.adobe.eventsource.requestcontent");
    static final EventSource RESPONSE_CONTENT = new EventSource("com.adobe.eventsource.responsecontent");

    private final String name;

    private EventSource(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
