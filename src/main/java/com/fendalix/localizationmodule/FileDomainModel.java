/*
 * Gson target for one domain's asset JSON, with each field bound to a snake_case key. When assets
 * are parsed, the first domain's app id, locale and interval start the FlexLocale. Each domain
 * then contributes its id, version and nested translations. Keys absent from the JSON leave fields
 * null or 0.
 */
package com.fendalix.localizationmodule;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

class FileDomainModel {
  @SerializedName("app_id")
  private String appId;
  @SerializedName("domain_id")
  private String domainId;
  @SerializedName("locale")
  private String locale;
  @SerializedName("update_interval")
  private long updateInterval;
  @SerializedName("version")
  private long version;
  @SerializedName("translations")
  private Map<String, Map<String, String>> translations;


  String getAppId() {
    return appId;
  }

  String getDomainId() {
    return domainId;
  }

  public String getLocale() {
    return locale;
  }

  public Map<String, Map<String, String>> getTranslations() {
    return translations;
  }

  long getUpdateInterval() {
    return updateInterval;
  }

  public long getVersion() {
    return version;
  }
}
