package com.fendalix.localizationmodule;

import com.fendalix.localizationmodule.model.AvailableLanguage;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Utility class for creating locales from string identifiers and for looking up available languages.
 */
public final class LocaleHelper {

  /**
   * Maps name to code in input order; a repeated name keeps its first position but the last code.
   */
  public static Map<String, String> availableLanguagesAsMap(List<AvailableLanguage> availableLanguages) {
    Map<String, String> result = new LinkedHashMap<>();
    for (AvailableLanguage availableLanguage : availableLanguages) {
      if (availableLanguage != null) {
        result.put(availableLanguage.getName(), availableLanguage.getCode());
      }
    }
    return result;
  }

  /**
   * Parse locale string identifier to java.util.Locale.
   *
   * @param localeIdentifier a string locale
   * @return a java locale, or null if the identifier is null or empty
   */
  public static Locale convertToJavaLocale(String localeIdentifier) {
    // "en-US" gives language "en" and country "US", "en" gives country "", and parts after the
    // second are ignored.
    String[] localeIdentifierParts = extractLocaleIdentifierParts(localeIdentifier);
    // "-" splits into an empty array, so the length check is needed as well as the null check.
    if (localeIdentifierParts == null || localeIdentifierParts.length == 0) {
      return null;
    }

    String language = localeIdentifierParts[0];
    String country = localeIdentifierParts.length >= 2 ? localeIdentifierParts[1] : "";
    return new Locale(language, country);
  }


  private static String[] extractLocaleIdentifierParts(String localeIdentifier) {
    String[] result = null;
    if (localeIdentifier != null && !localeIdentifier.isEmpty()) {
      result = localeIdentifier.split("-");
    }
    return result;
  }


  /**
   * The first match wins; a null code, null list or empty list returns null.
   */
  public static AvailableLanguage findAvailableLanguageByLanguageCode(List<AvailableLanguage> languages, String languageCode) {
    AvailableLanguage result = null;
    if (languageCode != null && languages != null && !languages.isEmpty()) {
      for (AvailableLanguage language : languages) {
        if (languageCode.equals(language.getCode())) {
          result = language;
          break;
        }
      }
    }

    return result;
  }


  /**
   * The first match wins; a null name, null list or empty list returns null.
   */
  public static AvailableLanguage findAvailableLanguageByName(List<AvailableLanguage> languages, String name) {
    AvailableLanguage result = null;
    if (name != null && languages != null && !languages.isEmpty()) {
      for (AvailableLanguage language : languages) {
        if (name.equals(language.getName())) {
          result = language;
          break;
        }
      }
    }

    return result;
  }


  /**
   * Collect the names of the given languages, skipping null entries
   *
   * @return a list containing the names of all available languages
   */
  public static List<String> getAvailableLanguagesNames(List<AvailableLanguage> availableLanguages) {
    List<String> result = new LinkedList<>();
    // Null or empty input gives an empty list, never null.
    if (availableLanguages == null || availableLanguages.isEmpty()) {
      return result;
    }
    for (AvailableLanguage availableLanguage : availableLanguages) {
      if (availableLanguage != null) {
        result.add(availableLanguage.getName());
      }
    }
    return result;
  }
}
