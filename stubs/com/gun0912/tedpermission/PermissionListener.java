// Stand-in for TedPermission 2.x's PermissionListener (gun0912/TedPermission), the callback the app implements.
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
