package com.fendalix.localizationmodule.model;

import com.google.gson.annotations.SerializedName;

/**
 * One language the translation server offers: its locale code ("nl", "de-AT") and display name.
 */
public class AvailableLanguage {
  @SerializedName("code")
  private String code;
  @SerializedName("name")
  private String name;

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
