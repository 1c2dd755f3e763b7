/*
 * Reports whether a locale change took place and which locale it concerns.
 */
package com.fendalix.localizationmodule.callbacks;

import java.util.Locale;

public interface ChangeLocaleCallback {
  void onLocaleChanged(boolean changed, Locale locale);
}
