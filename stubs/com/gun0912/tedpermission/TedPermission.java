// Stand-in for TedPermission 2.x's builder (gun0912/TedPermission): with(context).setPermissions()
// .setPermissionListener().check(), handed on to Android's runtime-permission request.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

public class TedPermission {

    private static final String REQUEST_TAG = "ted_permission_request";

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String[] permissions = new String[0];
        private PermissionListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Granted permissions answer at once; otherwise the missing ones are requested from the
         * system through the hosting activity, and the answer goes to the listener.
         */
        public void check() {
            List<String> denied = TedPermissionBase.getDeniedPermissions(context, permissions);
            if (denied.isEmpty()) {
                if (listener != null) listener.onPermissionGranted();
                return;
            }
            FragmentActivity activity = findActivity(context);
            if (activity == null) {
                if (listener != null) listener.onPermissionDenied(denied);
                return;
            }
            TedPermissionBase.markRequested(context, denied);
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = denied.toArray(new String[0]);
            fragment.listener = listener;
            // Queued, not run at once: the check may come while the activity's fragments are
            // still being moved through their lifecycle.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, REQUEST_TAG).commit();
        }

        private static FragmentActivity findActivity(Context context) {
            while (context instanceof ContextWrapper) {
                if (context instanceof FragmentActivity) return (FragmentActivity) context;
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }

    /** Holds one system permission request and removes itself once answered. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x7ed;
        String[] permissions = new String[0];
        PermissionListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] requested, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            List<String> denied = TedPermissionBase.getDeniedPermissions(requireContext(), permissions);
            if (listener != null) {
                if (denied.isEmpty()) listener.onPermissionGranted();
                else listener.onPermissionDenied(denied);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
