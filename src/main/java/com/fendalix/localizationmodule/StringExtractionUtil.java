package com.fendalix.localizationmodule;

import java.util.HashMap;
import java.util.Map;

class StringExtractionUtil {

  /**
   * Flattens a domain's translations, grouped by section ({"section": {"key": "text"}}), into one
   * mutable map keyed "domain.key", e.g. "Common.button_retry". A null map gives an empty map.
   */
  static Map<String, String> extract(String domainId, Map<String, Map<String, String>> translations) {
    Map<String, String> result = new HashMap<>();
    if (translations == null) {
      return result;
    }
    for (Map<String, String> section : translations.values()) {
      if (section == null) {
        continue;
      }
      for (Map.Entry<String, String> entry : section.entrySet()) {
        result.put(domainId + "." + entry.getKey(), entry.getValue());
      }
    }
    return result;
  }
}
