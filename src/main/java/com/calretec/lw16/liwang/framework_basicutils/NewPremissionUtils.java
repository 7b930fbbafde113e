/*
 * Checks and asks for Android runtime permissions for one activity. Every public request method
 * goes through request, which gathers only the permissions not yet granted and asks for them in
 * one system dialog. The answer comes later to the activity's onRequestPermissionsResult under the
 * code passed in, so a false return means the caller must wait for that callback.
 * requestSDCardCameraPremission chooses its code from which of camera and storage is missing.
 */
package com.calretec.lw16.liwang.framework_basicutils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: each request* answers true when everything is granted already, else asks
 * for what is missing under the given code and answers false.
 */
public class NewPremissionUtils {
    /**
     * The activity whose permissions are checked and which receives the result under the request
     * code.
     */
    private final Activity activity;

    public NewPremissionUtils(Activity activity) {
        this.activity = activity;
    }

    public boolean hasNeedReqset() {
        // True from Android 6.0 (API 23), where dangerous permissions are asked at run time; it
        // checks no permission itself.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public boolean requestCamerPermissions(int requestCode) {
        return request(requestCode, Manifest.permission.CAMERA);
    }

    public boolean requestPhoneStatePermissions(int requestCode) {
        return request(requestCode, Manifest.permission.READ_PHONE_STATE);
    }

    public boolean requestReadContactPermissions(int requestCode) {
        return request(requestCode, Manifest.permission.READ_CONTACTS);
    }

    public boolean requestWriteSDCardPermissions(int requestCode) {
        return request(requestCode, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public boolean requestReadSDCardPermissions(int requestCode) {
        return request(requestCode, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Asks under bothCode when the camera and storage are both missing, else under the code of
     * the one that is.
     */
    public boolean requestSDCardCameraPremission(int bothCode, int cameraCode, int sdCardCode) {
        boolean camera = granted(Manifest.permission.CAMERA);
        boolean sdCard = granted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (camera && sdCard) {
            return true;
        }
        // Both missing: one dialog for both, answered under bothCode.
        if (!camera && !sdCard) {
            return request(bothCode, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Exactly one is missing here, so the granted one decides: with the camera granted, only
        // storage is asked for, under sdCardCode.
        return camera ? request(sdCardCode, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                : request(cameraCode, Manifest.permission.CAMERA);
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true without showing anything when every listed permission is already granted.
     */
    private boolean request(int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!granted(permission)) missing.add(permission);
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }
}
