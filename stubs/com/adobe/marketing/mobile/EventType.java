// Stands in for the Adobe Mobile SDK's internal EventType (the SDK is not served by any registry).
package com.adobe.marketing.mobile;

final class EventType {
    static final EventType CAMPAIGN = new EventType("com.adobe.eventtype.campaign");

    private final String name;

    private EventType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
