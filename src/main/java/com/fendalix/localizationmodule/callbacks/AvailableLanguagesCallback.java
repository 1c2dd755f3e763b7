/*
 * Hands the caller the languages on offer as AvailableLanguage entries.
 */
package com.fendalix.localizationmodule.callbacks;

import com.fendalix.localizationmodule.model.AvailableLanguage;

import java.util.List;

public interface AvailableLanguagesCallback {
  void onAvailableLanguagesReceived(List<AvailableLanguage> languages);
}
