/*
 * Holds the base URL, secret and domain array given to the constructor; each getter returns its
 * field unchanged.
 */
package com.fendalix.localizationmodule;

public class Configuration {
  private String baseUrl;
  private String secret;
  private String[] domains;


  public Configuration(String baseUrl, String secret, String[] domains) {
    this.baseUrl = baseUrl;
    this.secret = secret;
    this.domains = domains;
  }

  public String getBaseUrl() {
    return baseUrl;
  }

  /**
   * Returns the same array that was passed in, so changes made through it are seen by every later
   * caller.
   */
  public String[] getDomains() {
    return domains;
  }

  public String getSecret() {
    return secret;
  }
}
