package com.fendalix.localizationmodule;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class FileReaderUtil {
  private static final String JSON_PARSE_ERROR = "Unable to parse json from ";
  private static final String INTERNAL_STORAGE_READ_ERROR = "Unable to read from internalStorage. Falling back to read only backup";
  private static final String ASSET_NULL = "The asset manager is null";
  private static final String READER_LEAK_ERROR = "Unable to close the file reader.";
  private static final String ASSET_STREAM_ERROR = "The asset manager failed to open a stream to ";


  /**
   * Reads the whole given InputStream into one string, without line breaks
   *
   * @param inputStream the InputStream to read
   */
  private static String convertStreamToString(InputStream inputStream) throws TerminalException {
    // Uses the platform default charset, the same one FileWritingUtil uses when writing.
    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
    StringBuilder sb = new StringBuilder();
    String line;
    try {
      /*Read line by line the document and append it to the string builder*/
      while ((line = reader.readLine()) != null) {
        // Line breaks are dropped, which JSON parsing tolerates.
        sb.append(line);
      }
    } catch (Exception exc) {
      throw new TerminalException("Unable to read the locale file ", exc);
    }
    finally {
      try {
        /*Close the reader after use*/
        reader.close();
      } catch (Exception exc) {
        throw new TerminalException(READER_LEAK_ERROR, exc);
      }
    }

    return sb.toString();
  }


  private static boolean doesFileExist(String fileName) {
    File file = new File(fileName);
    return file.exists();
  }


  static void extract(final String fileName, final String[] domainName, final Context context, final JsonExtractionCallback callback) {

    // doInBackground runs off the main thread and onPostExecute on it; callback must be non-null.
    new AsyncTask<Void, Void, FlexLocale>() {
      @Override
      protected FlexLocale doInBackground(Void... voids) {
        FlexLocale flexLocale;
        /*Check if file exists in internal storage*/
        if (doesFileExist(context.getFilesDir() + File.separator + fileName)) {
          try {
            /* Locale found in internal storage*/
            flexLocale = extractFromInternalStorage(fileName, domainName, context);
          } catch (TerminalException exc) {
            /* Locale could not be read from internal storage -> return read only backup*/
            Log.e("Localizer", INTERNAL_STORAGE_READ_ERROR, exc);
            /*Try to parse the locale from assets*/
            flexLocale = extractFromAssets(fileName, domainName, context);
          }
        } else {
          /*Try to parse the locale from assets*/
          flexLocale = extractFromAssets(fileName, domainName, context);
        }
        return flexLocale;
      }


      @Override
      protected void onPostExecute(FlexLocale flexLocale) {
        if (flexLocale == null) {
          /* No locale could be read*/
          callback.onJsonExtractionFailed();
        } else {
          /* Return process result*/
          callback.onJsonExtracted(flexLocale);
        }
      }
    }.execute();
  }


  /**
   * Parses the FlexLocales from assets by domains as a FlexLocale object
   *
   * @param fileName The name of the file that will read from the assets
   * @param context1 Context from which we want to retrieve the asset manager
   * @return The current FlexLocale
   */
  private static FlexLocale extractFromAssets(String fileName, String domainNames[], Context context1) {
    Gson gson = new Gson();
    FlexLocale flexLocale = null;
    FileDomainModel fileDomainModel;
    String json;

    /*Iterate through the list containing supported domainNames*/
    for (String domainName : domainNames) {
      /*go trough the assets files and read them one by one*/
      json = extractFromAssets(domainName + File.separator + fileName, context1);

      /* Parse the extracted json to file domain object*/
      fileDomainModel = gson.fromJson(json, FileDomainModel.class);

      if (fileDomainModel != null) {
        /*First domain will init the locale object*/
        if (flexLocale == null) {
          // App id, locale and update interval come from the first domain that parses; later ones
          // only add their domain and translations.
          flexLocale = new FlexLocale(fileDomainModel.getAppId(), fileDomainModel.getLocale(), fileDomainModel.getUpdateInterval());
        }

        /*parse the translations*/
        Map<String, String> translationMap = StringExtractionUtil.extract(domainName, fileDomainModel.getTranslations());
          /*add parsed domain*/
        flexLocale.addDomain(new FlexLocale.Domain(fileDomainModel.getDomainId(), fileDomainModel.getVersion()));
          /*put translation from current domain*/
        flexLocale.putAllTranslations(translationMap);
      }
    }
    // Null when no domain file parsed.
    return flexLocale;
  }


  /**
   * Parses an FlexLocale as a FlexLocale object from internal storage
   *
   * @param fileName The name of the file that will be read from internal storage
   * @param context  Context from which we want to open the file and retrieve the asset manager
   * @return The current FlexLocale created from the internal storage backup file
   */
  private static FlexLocale extractFromInternalStorage(String fileName, String domainNames[], Context context) throws TerminalException {
    try {
      InputStream inputStream = context.openFileInput(fileName);
      String jsonString = convertStreamToString(inputStream);
      Gson gson = new Gson();
      FlexLocale flexLocale = gson.fromJson(jsonString, FlexLocale.class);
      // An empty file parses to null, and the resulting NullPointerException is wrapped by the
      // catch below like any other failure.
      if (flexLocale.getAllStrings() == null || flexLocale.getDomains() == null) {
        throw new TerminalException(JSON_PARSE_ERROR + fileName);
      }
      // Makes the stored domains follow the configured list before the locale is used.
      updateDomainsList(fileName, domainNames, flexLocale, context);
      return flexLocale;
    } catch (Exception exc) {
      throw new TerminalException("Unable to read the locale file " + fileName, exc);
    }
  }


  /**
   * Obtain all possible languages files, collected from the assets folders of every domain.
   *
   * @param domainNames Supported domain names
   * @param context     Context
   * @return All possible locale file names to choose from.
   */
  public static Set<String> getAvailableLanguagesFileNames(String[] domainNames, Context context) {
    // Union of file names across all domain folders; duplicates collapse, and a folder that cannot
    // be listed is skipped.
    Set<String> result = new HashSet<>(domainNames.length);

    for (String domainName : domainNames) {
      AssetManager assets = context.getAssets();
      try {
        String[] fileNames = assets.list(domainName);
        if (fileNames != null) {
          Collections.addAll(result, fileNames);
        }
      } catch (IOException e) {
        Log.e("Localizer", "Unable to read the locale file ", e);
      }
    }
    return result;
  }

  private static void updateDomainsList(String fileName, String domainNames[], FlexLocale flexLocale, Context context) {
    List<FlexLocale.Domain> domains = flexLocale.getDomains();
    /* Put all domains in a map*/
    Map<String, FlexLocale.Domain> domainMap = new HashMap<>();
    for (FlexLocale.Domain domain : domains) {
      // A repeated domain id keeps only the last entry.
      domainMap.put(domain.getDomainId(), domain);
    }
    //clear the current domains list
    domains.clear();

    /*extract the domain id from json and search for the received domain*/
    Gson gson = new Gson();
    FileDomainModel fileDomainModel;
    /*iterate the received domains*/
    for (String domainName : domainNames) {
      if (domainMap.containsKey(domainName)) {
        /*the domain was found, we just put it in the new list*/
        flexLocale.addDomain(domainMap.get(domainName));
      } else {
        // A configured domain missing from storage is loaded from the assets and its translations
        // merged over the stored ones.
        String json = extractFromAssets(domainName + File.separator + fileName, context);
        fileDomainModel = gson.fromJson(json, FileDomainModel.class);

        if (fileDomainModel != null) {
          /*Get the domain id and get all strings from the file from assets*/
          flexLocale.addDomain(new FlexLocale.Domain(domainName, fileDomainModel.getVersion()));
          flexLocale.putAllTranslations(StringExtractionUtil.extract(domainName, fileDomainModel.getTranslations()));
        } else {
          // the domain was not found, we set version to 0, everything else is the same
          flexLocale.addDomain(new FlexLocale.Domain(domainName, 0));
        }
      }
    }
  }

  /**
   * Parses a file received from assets that has a the given file name
   *
   * @param fileName name of the file we want to retrieve.
   * @param context  Context from which we want to retrieve the asset manager
   * @return The content of the file, empty if none found
   */
  static String extractFromAssets(String fileName, Context context) {
    // Never returns null: null arguments and every failure yield "".
    String json = "";
    if (fileName == null || context == null) {
      return json;
    }
    AssetManager assetManager = context.getAssets();
    InputStream inputStream = null;


    if (assetManager != null) {
      try {
        inputStream = assetManager.open(fileName);
      } catch (IOException e) {
        Log.e("Localizer", "Unable to read the locale file ", e);
      }

      if (inputStream != null) {
        try {
          json = convertStreamToString(inputStream);
        } catch (TerminalException exc) {
          Log.e("Localizer", "The current locale is null.", exc);
        } finally {
          try {
            inputStream.close();
          } catch (IOException e) {
            Log.e("Localizer", READER_LEAK_ERROR, e);
          }
        }
      } else {
        Log.e("Localizer", ASSET_STREAM_ERROR + fileName);
      }
    } else {
      Log.e("Localizer", ASSET_NULL);
    }

    return json;
  }


  interface JsonExtractionCallback {

    void onJsonExtracted(FlexLocale flexLocale);

    void onJsonExtractionFailed();
  }


  static class TerminalException extends Exception {
    TerminalException(String message) {
      super(message);
    }

    TerminalException(Throwable throwable) {
      super(throwable);
    }

    TerminalException(String message, Throwable throwable) {
      super(message, throwable);
    }
  }


}
