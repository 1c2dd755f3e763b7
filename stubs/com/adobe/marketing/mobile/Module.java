// Stands in for the Adobe Mobile SDK's internal Module (the SDK is not served by any registry): an
// extension that hears every event dispatched on the EventHub it is registered with.
package com.adobe.marketing.mobile;

abstract class Module {

    /** A block called with one event. */
    interface OneTimeListenerBlock {
        void call(Event event);
    }

    abstract void hear(Event event);
}
