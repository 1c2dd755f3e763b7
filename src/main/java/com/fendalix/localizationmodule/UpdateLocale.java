/*
 * Gson model of the update-check reply: app id, locale identifier, update interval and a list of
 * domains, each with an id, a version and a nested translations map.
 */
package com.fendalix.localizationmodule;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class UpdateLocale {

    @SerializedName("app_id")
    private String appId;

    @SerializedName("domains")
    private List<Domain> domains;

    @SerializedName("locale")
    private String locale;

    /**
     * Stays 0 when the reply has no update_interval field.
     */
    @SerializedName("update_interval")
    private long updateInterval;

    /**
     * Creates the list on first use, since Gson leaves it null when the field is absent.
     */
    void addDomain(Domain domain) {
        if (domains == null) {
            domains = new ArrayList<>();
        }
        domains.add(domain);
    }

    String getAppId() {
        return appId;
    }

    List<Domain> getDomains() {
        return domains;
    }

    public String getLocale() {
        return locale;
    }

    long getUpdateInterval() {
        return updateInterval;
    }

    void setAppId(String appId) {
        this.appId = appId;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    void setUpdateInterval(long updateInterval) {
        this.updateInterval = updateInterval;
    }

    static class Domain {
        @SerializedName("domain_id")
        private String domainId;

        @SerializedName("version")
        private long version;

        /**
         * Passed with the domain id to StringExtractionUtil.extract; hasUpdates counts a domain
         * only when this map is non-empty.
         */
        @SerializedName("translations")
        private Map<String, Map<String, String>> translations;

        /**
         * Leaves translations null, so such a domain counts as having no updates.
         */
        Domain(String domainId, long version) {
            this.domainId = domainId;
            this.version = version;
        }

        String getDomainId() {
            return domainId;
        }

        Map<String, Map<String, String>> getTranslations() {
            return translations;
        }

        long getVersion() {
            return version;
        }
    }
}
