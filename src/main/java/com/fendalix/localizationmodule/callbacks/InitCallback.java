/*
 * Tells the caller whether initialization succeeded.
 */
package com.fendalix.localizationmodule.callbacks;

public interface InitCallback {
  void onInitialize(boolean initialized);
}
