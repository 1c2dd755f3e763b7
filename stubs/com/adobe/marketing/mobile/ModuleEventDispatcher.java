// Stands in for the Adobe Mobile SDK's internal ModuleEventDispatcher (the SDK is not served by any
// registry): dispatches a module's events on its EventHub.
package com.adobe.marketing.mobile;

class ModuleEventDispatcher<T extends Module> {
    private final EventHub eventHub;

    ModuleEventDispatcher(EventHub eventHub, T module) {
        this.eventHub = eventHub;
    }

    void dispatch(Event event) {
        eventHub.dispatch(event);
    }
}
