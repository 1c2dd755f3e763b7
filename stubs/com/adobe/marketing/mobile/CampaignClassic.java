// Stands in for the Adobe Mobile SDK's CampaignClassic extension (the SDK is not served by any
// registry): registering sets up CampaignClassicCore on MobileCore's EventHub, and the tracking calls
// go through it as events to CampaignClassicExtension, which keeps them.
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CampaignClassic {
    private static CampaignClassicCore core;

    private CampaignClassic() {
    }

    public static synchronized void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("CampaignClassic");
        if (core == null) {
            core = new CampaignClassicCore(MobileCore.eventHub, null);
        }
    }

    public static void trackNotificationClick(Map<String, String> trackInfo) {
        CampaignClassicCore current = core;
        if (current == null) {
            Log.error(CampaignClassicConstants.LOG_TAG, "trackNotificationClick - extension not registered");
            return;
        }
        current.trackNotificationClick(trackInfo);
    }

    public static void trackNotificationReceive(Map<String, String> trackInfo) {
        CampaignClassicCore current = core;
        if (current == null) {
            Log.error(CampaignClassicConstants.LOG_TAG, "trackNotificationReceive - extension not registered");
            return;
        }
        current.trackNotificationReceive(trackInfo);
    }

    // What reached the extension, for tests to read (not part of the SDK's API).

    public static List<Map<String, String>> getTrackedClicks() {
        return new ArrayList<>(CampaignClassicExtension.clicks);
    }

    public static List<Map<String, String>> getTrackedReceives() {
        return new ArrayList<>(CampaignClassicExtension.receives);
    }
}
