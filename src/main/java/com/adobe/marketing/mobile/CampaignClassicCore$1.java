package com.adobe.marketing.mobile;

class CampaignClassicCore$1 implements Module.OneTimeListenerBlock {

    final AdobeCallback a;
    final CampaignClassicCore b;

    CampaignClassicCore$1(CampaignClassicCore core, AdobeCallback callback) {
        this.b = core;
        this.a = callback;
    }

    @Override
    public void a(final Event event) {
        final EventData registrationEventData = event.n();
        // The default is false, so a response without "registrationstatus" reports failure to the
        // callback.
        final boolean registrationStatus = registrationEventData.v("registrationstatus", false);
        a.b(registrationStatus);
    }
}
