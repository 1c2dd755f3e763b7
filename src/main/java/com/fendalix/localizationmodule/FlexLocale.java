/*
 * Merged locale data: app id, locale code, update interval, the domains with their versions, and
 * one flat map of translations from every domain. Gson serialises it with these keys when it is
 * written to storage, and rebuilds it when it is read back. A stored copy without domains or
 * translations is rejected on reading. The asset path uses the first constructor, then adds
 * domains and translations one at a time.
 */
package com.fendalix.localizationmodule;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class FlexLocale {
  @SerializedName("app_id")
  private String appId;

  @SerializedName("locale")
  private String locale;

  @SerializedName("update_interval")
  private Long updateInterval;

  @SerializedName("domains")
  private List<Domain> domains;

  @SerializedName("translationsMap")
  private Map<String, String> translationsMap;


  FlexLocale(String appId, String locale, Long updateInterval) {
    this.appId = appId;
    this.locale = locale;
    this.updateInterval = updateInterval;
  }

  /**
   * Leaves updateInterval and translationsMap null until they are set or merged.
   */
  FlexLocale(String appId, String locale, List<Domain> domains) {
    this.appId = appId;
    this.locale = locale;
    this.domains = domains;
  }

  void addDomain(Domain domain) {
    // The list is created on first use, because neither Gson nor the first constructor has to
    // supply one.
    if (domains == null) {
      domains = new ArrayList<>();
    }
    domains.add(domain);
  }


  Map<String, String> getAllStrings() {
    return translationsMap;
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
    return updateInterval != null? updateInterval : 0;
  }

  void putAllTranslations(Map<String, String> translations) {
    if (translationsMap == null) {
      // The first map is kept as is, not copied, and later merges write into it. Later domains
      // override earlier ones on duplicate keys; for example, {"k":"a"} then {"k":"b"} leaves "b".
      translationsMap = translations;
    } else {
      translationsMap.putAll(translations);
    }
  }


  void setAppId(String appId) {
    this.appId = appId;
  }

  void setDomains(List<Domain> domains) {
    this.domains = domains;
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }

  void setUpdateInterval(long updateInterval) {
    this.updateInterval = updateInterval;
  }


  /**
   * One domain id with its version; the reader uses version 0 for a domain whose asset file could
   * not be parsed.
   */
  static class Domain {
    @SerializedName("domain_id")
    private String domainId;
    @SerializedName("version")
    private long version;


    Domain(String domainId, long version) {
      this.domainId = domainId;
      this.version = version;
    }

    String getDomainId() {
      return domainId;
    }

    long getVersion() {
      return version;
    }

    void setVersion(long version) {
      this.version = version;
    }
  }
}
