// Stand-in for EasyFloat's permission check (com.lzf.easyfloat.permission.PermissionUtils): the system's
// "display over other apps" permission.
package com.lzf.easyfloat.permission;

import android.content.Context;
import android.provider.Settings;

public final class PermissionUtils {
    private PermissionUtils() {}

    public static boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
