/*
 * Debugging helper that reads each file listed in a directory through the context's private file
 * storage and logs its name and contents at error level.
 */
package com.fendalix.localizationmodule;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

class LogUtil {

    /**
     * Files are opened by name with openFileInput, so only entries of the app's private files
     * directory resolve. One missing file ends the whole method instead of skipping that file.
     * Lines are joined without separators.
     */
    static void logAllFilesForDir(Context context, File directory) {
        if (!directory.exists()) {
            return;
        }

        File[] files = directory.listFiles();
        for (File file : files) {
            FileInputStream fis;
            try {
                fis = context.openFileInput(file.getName());
            } catch (FileNotFoundException e) {
                Log.e(Localizer.TAG, Localizer.FILE_READ_ERROR, e);
                return;
            }
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;

            try {
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                }
                Log.e(Localizer.TAG, file.getName());
                Log.e(Localizer.TAG, sb.toString());
            } catch (IOException e) {
                Log.e(Localizer.TAG, Localizer.FILE_READ_ERROR, e);
            } finally {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    Log.e(Localizer.TAG, Localizer.FILE_READ_ERROR, e);
                }
            }
        }
    }
}
