package com.adobe.marketing.mobile;

class CampaignClassicEventDispatcher extends ModuleEventDispatcher<CampaignClassicExtension> {
    CampaignClassicEventDispatcher(EventHub eventHub, CampaignClassicExtension extension) {
        super(eventHub, extension);
    }

    /**
     * Dispatches the "CampaignClassic Registration Response" event.
     *
     * @param registrationStatus {@code boolean} - indicating response from registration
     * @param responseContent    {@link String} passed to the event builder
     */
    void b(final boolean registrationStatus, final String responseContent) {
        final EventData registrationResponseData = new EventData();
        // CampaignClassicCore$1 reads this key with a default of false, so the two names must stay
        // identical.
        registrationResponseData.putBoolean("registrationstatus", registrationStatus);

        Log.trace(CampaignClassicConstants.LOG_TAG, "Dispatching - Campaign Classic response content event");

        // Sent through the inherited dispatch method. responseContent goes to the builder, not
        // into the event data.
        dispatch(new Event.Builder("CampaignClassic Registration Response", EventType.CAMPAIGN, EventSource.RESPONSE_CONTENT)
                .setData(registrationResponseData)
                .setPairID(responseContent)
                .build());
    }
}
