package com.fendalix.localizationmodule;

import java.util.Locale;

/**
 * FlexLocale interface containing all locale related methods
 */
public interface ILiveFlexLocale {

  /**
   * Get the java locale used to init this Flex Locale
   */
  Locale getLocale();


  /**
   * Get string by key
   *
   * @param key a string key
   * @return a string in the selected language
   */
  String getString(String key);


  /**
   * Get string by key and format it with the provided parameters
   *
   * @param key       a string key
   * @param arguments arguments for format
   * @return a string in the selected language
   */
  String getString(String key, String... arguments);
}
