/*
 * Serialises a FlexLocale to JSON with Gson on a background thread and stores it in the app's
 * private files. The result goes to the callback on the main thread: onSuccess after a completed
 * write, and onFailure otherwise.
 */
package com.fendalix.localizationmodule;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class FileWritingUtil {
  private static final String GENERIC_NULL_ERROR = "Unable to write to file in internal memory. Context or Locale is null";
  private static final String LOCALES_PATH = File.separator + "locales";


  static void write(final Context context, final FlexLocale flexLocale, final FileWritingCallback callback) {
    new AsyncTask<Void, Void, Boolean>() {
      @Override
      protected Boolean doInBackground(Void... voids) {
        // A null context or locale skips all file work and reports failure.
        if (context != null && flexLocale != null) {
          // Create all the directories necessaries
          File file = new File(context.getFilesDir().getAbsolutePath() + LOCALES_PATH);
          if (!file.exists()) {
            // The result of mkdirs is not checked; a failure here only shows up later, when the
            // file is created or written.
            file.mkdirs();
          }
          // Create the file
          String fileName = flexLocale.getLocale().concat(".json");
          file = new File(file, fileName);
          if (!file.exists()) {
            try {
              file.createNewFile();
            } catch (IOException e) {
              Log.e("Localizer", "Unable to create a file", e);
              // Returning false here makes onPostExecute call onFailure.
              return false;
            }
          }
          // Convert the FlexLocale to json to be written into the file
          Gson gson = new Gson();
          String json = gson.toJson(flexLocale);
          FileOutputStream outputStream = null;
          try {
            // MODE_PRIVATE replaces any existing content, so each write stores only the latest
            // locale.
            outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            outputStream.write(json.getBytes());
          } catch (Exception e1) {
            Log.e("Localizer", "Unable to write to file", e1);
            return false;
          } finally {
            try {
              if (outputStream != null) {
                outputStream.close();
              }
            } catch (IOException e) {
              // A failed close is only logged; the method still returns true after a completed
              // write.
              Log.e("Localizer", "Unable to write to file", e);
            }
          }
          return true;
        } else {
          Log.e("Localizer", GENERIC_NULL_ERROR);
        }
        return false;
      }


      @Override
      protected void onPostExecute(Boolean result) {
        // doInBackground returns only true or false, so unboxing cannot hit null; the callback
        // must be non-null.
        if (result) {
          callback.onSuccess();
        } else {
          callback.onFailure();
        }
      }
    }.execute();
  }


  interface FileWritingCallback {
    void onSuccess();

    void onFailure();
  }
}
