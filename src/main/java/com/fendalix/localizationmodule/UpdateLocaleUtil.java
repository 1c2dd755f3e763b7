/*
 * Helpers that decide whether an update-check reply brings changes, merge it into a locale and
 * record when a locale was last updated.
 */
package com.fendalix.localizationmodule;

import java.util.List;
import java.util.Map;

class UpdateLocaleUtil {

    /**
     * True once any domain has a non-empty translations map; a null reply or null domain list
     * gives false. Example: domains [empty, {a}] give true at the second one.
     */
    static boolean hasUpdates(UpdateLocale update) {
        boolean hasUpdates = false;

        if (update != null && update.getDomains() != null) {
            for (UpdateLocale.Domain domain : update.getDomains()) {
                hasUpdates = domain.getTranslations() != null && !domain.getTranslations().isEmpty();
                if (hasUpdates) {
                    break;
                }
            }
        }

        return hasUpdates;
    }

    /**
     * Stores the current millis under the locale identifier, overwriting the previous time.
     */
    static void setUpdateInterval(FlexLocale updatedLocale, Map<String, Long> updateIntervals) {
        String localeCode = updatedLocale.getLocale();
        updateIntervals.put(localeCode, System.currentTimeMillis());
    }

    /**
     * Mutates and returns the same FlexLocale. Each reply domain's translations are flattened with
     * its id and passed to putAllTranslations, and the local domain with the same id takes the
     * reply's version. A reply domain with no local match still adds strings. Null inputs or a
     * null domain list give null.
     */
    static FlexLocale updateLocale(FlexLocale flexLocaleToBeChanged, UpdateLocale updateLocale) {
        if (flexLocaleToBeChanged == null || updateLocale == null) {
            return null;
        }

        if (updateLocale.getDomains() == null) {
            return null;
        }

        List<FlexLocale.Domain> originDomains = flexLocaleToBeChanged.getDomains();
        for (UpdateLocale.Domain updateDomain : updateLocale.getDomains()) {
            Map<String, String> stringsToUpdate = StringExtractionUtil.extract(updateDomain.getDomainId(), updateDomain.getTranslations());
            flexLocaleToBeChanged.putAllTranslations(stringsToUpdate);

            for (FlexLocale.Domain originDomain: originDomains) {
                if (originDomain.getDomainId().equals(updateDomain.getDomainId())) {
                    originDomain.setVersion(updateDomain.getVersion());
                    break;
                }
            }
        }

        return flexLocaleToBeChanged;
    }
}
