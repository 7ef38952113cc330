/*
 * Replacement for XXPermissions (com.hjq.permissions), which no registry here serves: checks for
 * real whether each permission asked for is held. When all are, the callback hears onGranted;
 * else the missing ones are asked for (MANAGE_EXTERNAL_STORAGE on its settings page, the others
 * through the runtime dialog) and the callback hears onDenied.
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {

    /** The request code under which the settings page answers BaseActivity.onActivityResult. */
    private static final int REQUEST_CODE = 0x401;

    private static boolean scopedStorage;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    /** Whether the app has adapted to scoped storage. */
    public static void setScopedStorage(boolean scoped) {
        scopedStorage = scoped;
    }

    public XXPermissions permission(String... names) {
        for (String name : names) {
            permissions.add(name);
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String name : permissions) {
            (isGranted(name) ? granted : denied).add(name);
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        if (denied.remove(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())), REQUEST_CODE);
            denied.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE);
        }
        callback.onDenied(denied, false);
    }

    private boolean isGranted(String name) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(name)) {
            // The primary external storage: what the no-argument form looks up, which the host lacks.
            return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
        }
        return ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
    }
}
