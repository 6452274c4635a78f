/*
 * Asks for storage and phone-state permissions at run time on Android 6.0 and later. When write
 * storage is missing, checkPermission requests write storage, read storage and phone state
 * together with request code 100. Otherwise it requests phone state alone if that one is missing.
 * The user's answer is delivered to the activity's own onRequestPermissionsResult, not to this
 * class.
 */
package com.obmebex.sdkall.sdk.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.obmebex.sdkall.utils.LogUtil;

/**
 * 权限工具
 */
public class PermissionUtil {

    /**
     * 检查是否需要申请权限
     */
    public void checkPermission(Activity activity) {
        // SDK_INT above LOLLIPOP_MR1 (API 22) means API 23 or later, where these permissions are
        // granted at run time; on older systems the method does nothing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            LogUtil.log("------------ checkPermission 1--------------");
            Boolean isWritePermissionMissing = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED;
            Boolean isPhoneStatePermissionMissing = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED;
            if (isWritePermissionMissing) {
                //需要申请权限
                LogUtil.log("------------ checkPermission 2--------------");
                // Example: with write storage missing and phone state already granted, all three
                // names are still sent; the system answers already-granted ones without showing a
                // dialog.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 100);
            } else {
                if (isWritePermissionMissing) {
                    LogUtil.log("------------ checkPermission 3--------------");
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    return;
                }
                // This branch runs only when write storage is granted, so phone state is the only
                // permission asked for here.
                if (isPhoneStatePermissionMissing) {
                    LogUtil.log("------------ checkPermission 4--------------");
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
                }
            }
        }
    }
}
