// Stands in for the Adobe Mobile SDK's internal CampaignClassicConstants (the SDK is not served by any
// registry).
package com.adobe.marketing.mobile;

final class CampaignClassicConstants {
    static final String LOG_TAG = "CampaignClassicExtension";

    private CampaignClassicConstants() {
    }
}
