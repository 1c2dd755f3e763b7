/*
 * Wraps a FlexLocale for the public lookup interface. It turns the stored locale code into a java
 * Locale, and it resolves keys against the merged translation map, with fallbacks for missing
 * data.
 */
package com.fendalix.localizationmodule;

import android.util.Log;

import java.util.Locale;
import java.util.Map;

class LiveFlexLocale implements ILiveFlexLocale {
  private FlexLocale flexLocale;


  LiveFlexLocale(FlexLocale flexLocale) {
    this.flexLocale = flexLocale;
  }


  @Override
  public Locale getLocale() {
    if (flexLocale == null) {
      // With no locale loaded, the device default is used.
      return Locale.getDefault();
    }
    // This can be null when the stored code is null or empty.
    return LocaleHelper.convertToJavaLocale(flexLocale.getLocale());
  }


  @Override
  public String getString(String key) {
    if (flexLocale == null || flexLocale.getAllStrings() == null) {
      Log.e("Localizer", "The string map is null");
      // With no map at all, the key itself is returned, so callers still get text to show.
      return key == null ? "" : key;
    }
    // A key absent from an existing map gives an empty string, unlike the no-map case above.
    String result = "";
    Map<String, String> translationsMap = flexLocale.getAllStrings();
    if (translationsMap.containsKey(key)) {
      result = translationsMap.get(key);
    } else {
      Log.e("Localizer", key + " not found in current locale");
    }
    /*Return the result string*/
    return result;
  }


  @Override
  public String getString(String key, String... arguments) {
    String result = getString(key);
    if (arguments.length != 0) {
      // "%@" markers become "%s"; for example, "Hi %@" with "Ann" gives "Hi Ann".
      result = String.format(result.replace("%@", "%s"), arguments);
    }
    /*Return the result string*/
    return result;
  }
}
