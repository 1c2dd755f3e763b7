// Stands in for TedPermission 2.x's TedPermission builder (the library is not served): check()
// reports at once when everything is granted, and otherwise asks Android through a fragment
// without a view added to the hosting activity, which hands the answer to the listener.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.Map;

public class TedPermission extends TedPermissionBase {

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

        public void check() {
            List<String> denied = deniedPermissions(context, permissions);
            if (denied.isEmpty()) {
                if (listener != null) listener.onPermissionGranted();
                return;
            }
            FragmentActivity activity = findActivity(context);
            if (activity == null) {
                if (listener != null) listener.onPermissionDenied(denied);
                return;
            }
            markRequested(activity, denied);
            RequestFragment fragment = new RequestFragment(denied.toArray(new String[0]), listener);
            activity.getSupportFragmentManager().beginTransaction().add(fragment, RequestFragment.TAG).commitNow();
        }

        private static FragmentActivity findActivity(Context context) {
            Context current = context;
            while (current instanceof ContextWrapper) {
                if (current instanceof FragmentActivity) return (FragmentActivity) current;
                current = ((ContextWrapper) current).getBaseContext();
            }
            return null;
        }
    }

    public static class RequestFragment extends Fragment {
        static final String TAG = "ted_permission_request";
        private final String[] permissions;
        private final PermissionListener listener;
        private final ActivityResultLauncher<String[]> launcher;

        public RequestFragment() {
            this(new String[0], null);
        }

        RequestFragment(String[] permissions, PermissionListener listener) {
            this.permissions = permissions;
            this.listener = listener;
            this.launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions.length == 0) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                launcher.launch(permissions);
            }
        }

        private void onResult(Map<String, Boolean> result) {
            java.util.ArrayList<String> denied = new java.util.ArrayList<>();
            for (String permission : permissions) {
                if (!Boolean.TRUE.equals(result.get(permission))) denied.add(permission);
            }
            if (listener != null) {
                if (denied.isEmpty()) listener.onPermissionGranted();
                else listener.onPermissionDenied(denied);
            }
            if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
