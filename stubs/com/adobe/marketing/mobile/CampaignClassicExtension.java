// Stands in for the Adobe Mobile SDK's internal CampaignClassicExtension (the SDK is not served by any
// registry): hears the Campaign Classic track requests and keeps their track info, where the SDK would
// send it to the tracking server. Nothing is sent over the network.
package com.adobe.marketing.mobile;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

class CampaignClassicExtension extends Module {
    static final List<Map<String, String>> clicks = new CopyOnWriteArrayList<>();
    static final List<Map<String, String>> receives = new CopyOnWriteArrayList<>();

    @Override
    void hear(Event event) {
        if (event.getEventType() != EventType.CAMPAIGN || event.getEventSource() != EventSource.REQUEST_CONTENT) {
            return;
        }
        EventData data = event.getEventData();
        Map<String, String> trackInfo = data.optStringMap("trackinfo", null);
        if (data.optBoolean("trackclick", false)) {
            clicks.add(trackInfo);
        } else if (data.optBoolean("trackreceive", false)) {
            receives.add(trackInfo);
        }
        Log.trace(CampaignClassicConstants.LOG_TAG, "Tracked %s: %s", event.getName(), trackInfo);
    }
}
