/*
 * Signals that an update has completed, carrying no result.
 */
package com.fendalix.localizationmodule.callbacks;

public interface UpdateCallback {
  void onUpdateComplete();
}
