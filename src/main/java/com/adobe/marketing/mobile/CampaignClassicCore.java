package com.adobe.marketing.mobile;

import java.util.Map;

/**
 * Campaign Classic core class
 */
class CampaignClassicCore {

    private final static String a = "CampaignClassicCore";
    EventHub b;

    /**
     * Constructor to initialize the {@link CampaignClassicCore} by registering the {@link CampaignClassicExtension} with
     * the provided instance of {@link EventHub}.
     * @param eventHub - an instance of {@link EventHub}
     * @param coreExtensionsInfo - an instance of {@link ModuleDetails}
     */
    CampaignClassicCore(final EventHub eventHub, final ModuleDetails coreExtensionsInfo) {
        this(eventHub, coreExtensionsInfo, true);
    }

    /**
     * @param eventHub - an instance of {@link EventHub} to use to register {@link CampaignClassicExtension}
     * @param coreExtensionsInfo - an instance of {@link ModuleDetails}
     * @param autoRegisterExtension - a boolean, if true the {@link CampaignClassicExtension} will be registered
     */
    CampaignClassicCore(final EventHub eventHub, final ModuleDetails coreExtensionsInfo, final boolean autoRegisterExtension) {
        // With no hub, b stays null. Both tracking methods would then throw NullPointerException
        // when they dispatch.
        if (eventHub == null) {
            Log.error(a, "CampaignClassicCore - Core initialization was unsuccessful (No EventHub instance found!)");
            return;
        }

        // b is set before registration, so tracking still dispatches even if registering the
        // extension fails below.
        this.b = eventHub;

        // When false, no extension is registered here, yet the success message below is still
        // logged.
        if (autoRegisterExtension) {
            try {
                eventHub.registerModule(CampaignClassicExtension.class, coreExtensionsInfo);
                Log.trace(a, "CampaignClassicCore - Registered %s extension", CampaignClassicExtension.class.getSimpleName());
            } catch (InvalidModuleException exception) {
                Log.debug(a, "CampaignClassicCore - Failed to register %s extension \n Exception: (%s)", CampaignClassicExtension.class.getSimpleName(), exception);
                // Returning here only skips the success log. The object stays usable for tracking.
                return;
            }
        }

        Log.debug(a, "CampaignClassicCore - Core initialization was successful");
    }

    /**
     * Track notification click
     *
     * @param dataStringMap a {@link Map} of {@link String} containing
     *                      the data from clicked notification
     */
    void trackNotificationClick(final Map<String, String> dataStringMap) {
        // create event data with "trackclick" boolean and dataStringMap
        final EventData eventData = new EventData();
        // A click and a receive differ only in which boolean key is set. Both use the same type,
        // source and "trackinfo" key.
        eventData.putBoolean("trackclick", true);
        eventData.putStringMap("trackinfo", dataStringMap);

        // Dispatch Track Notification Click event to event hub
        final Event campaignTrackNotificationEvent = new Event.Builder("CampaignClassic Track Notification Click", EventType.CAMPAIGN, EventSource.REQUEST_CONTENT)
                .setData(eventData)
                .build();
        b.dispatch(campaignTrackNotificationEvent);
    }

    /**
     * Track notification receive
     *
     * @param dataStringMap a {@link Map} of {@link String} containing
     *                      the data from received notification
     */
    void trackNotificationReceive(final Map<String, String> dataStringMap) {
        // create event data with "trackreceive" boolean and dataStringMap
        final EventData eventData = new EventData();
        // Mirrors the click method, with "trackreceive" in place of "trackclick".
        eventData.putBoolean("trackreceive", true);
        eventData.putStringMap("trackinfo", dataStringMap);

        // Dispatch Track Notification Receive event to event hub
        final Event campaignTrackNotificationEvent = new Event.Builder("CampaignClassic Track Notification Receive", EventType.CAMPAIGN, EventSource.REQUEST_CONTENT)
                .setData(eventData)
                .build();
        b.dispatch(campaignTrackNotificationEvent);
    }
}
