/*
 * Reads config.json from the app assets on a background thread, takes its default_locale string
 * and passes it to the callback on the main thread. The context is held weakly, so the task does
 * not keep it alive. Every failure, including a missing file, bad JSON or a missing key, ends as a
 * null locale passed to the callback.
 */
package com.fendalix.localizationmodule;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

class DefaultLocaleTask extends AsyncTask<String, Void, String> {
  private static final String CONFIG_JSON = "config.json";
  private static final String DEFAULT_LOCALE_KEY = "default_locale";

  private final WeakReference<Context> weakContext;
  private final Callback callback;


  DefaultLocaleTask(Context context, Callback callback) {
    super();

    this.weakContext = new WeakReference<>(context);
    this.callback = callback;
  }

  private Context getContext() {
    return weakContext.get();
  }


  @Override
  protected String doInBackground(String... strings) {
    // If the context has been collected, getContext gives null and extractFromAssets returns an
    // empty string; the JSONObject constructor rejects that, so the result stays null.
    String configJson = FileReaderUtil.extractFromAssets(CONFIG_JSON, getContext());
    String defaultLocale = null;

    try {
      /*Try to parse the config json string and obtain the default locale*/
      JSONObject configJsonObject = new JSONObject(configJson);
      // getString throws JSONException when the key is absent, which is caught below and leaves
      // the result null.
      defaultLocale = configJsonObject.getString(DEFAULT_LOCALE_KEY);
    } catch (JSONException exc) {
      Log.e("Localizer", "Error parsingconfig.json", exc);
    }

    return defaultLocale;
  }


  @Override
  protected void onPostExecute(String defaultLocale) {
    // The callback is optional; without one the loaded locale is discarded.
    if (callback != null) {
      /*Return the default locale*/
      callback.onLocaleLoaded(defaultLocale);
    }
  }


  interface Callback {
    void onLocaleLoaded(String defaultLocale);
  }
}
