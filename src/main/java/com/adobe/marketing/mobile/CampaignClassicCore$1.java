/*
 * Listens once for an event and forwards its "registrationstatus" flag to the stored callback,
 * using false when the flag is absent. CampaignClassicEventDispatcher.b puts that flag into the
 * registration response event.
 */
package com.adobe.marketing.mobile;

class CampaignClassicCore$1 implements Module.OneTimeListenerBlock {

    final AdobeCallback a;
    final CampaignClassicCore b;

    CampaignClassicCore$1(CampaignClassicCore core, AdobeCallback callback) {
        this.b = core;
        this.a = callback;
    }

    @Override
    public void call(final Event event) {
        final EventData registrationEventData = event.getEventData();
        final boolean registrationStatus = registrationEventData.optBoolean("registrationstatus", false);
        a.call(registrationStatus);
    }
}
