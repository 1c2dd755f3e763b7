// Stand-in for TedPermission 2.x's TedPermissionBase (gun0912/TedPermission): the static checks the
// app calls, answered by Android's permission API.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class TedPermissionBase {

    private static final String PREFS_NAME = "PREFS_NAME_PERMISSION";
    private static final String KEY_FIRST_REQUEST = "IS_FIRST_REQUEST_";

    public static boolean isGranted(Context context, String... permissions) {
        return getDeniedPermissions(context, permissions).isEmpty();
    }

    /**
     * False once a permission was requested before, is still denied and the system no longer
     * shows its dialog ("don't ask again").
     */
    public static boolean canRequestPermission(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (isFirstRequest(activity, permission)) {
                continue;
            }
            boolean denied = ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED;
            if (denied && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return false;
            }
        }
        return true;
    }

    static List<String> getDeniedPermissions(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    static void markRequested(Context context, List<String> permissions) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String permission : permissions) {
            editor.putBoolean(KEY_FIRST_REQUEST + permission, false);
        }
        editor.apply();
    }

    private static boolean isFirstRequest(Context context, String permission) {
        return prefs(context).getBoolean(KEY_FIRST_REQUEST + permission, true);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
