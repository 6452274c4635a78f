/*
 * Gate screen that shows a blank white layout, makes sure phone-state and storage permissions are
 * granted, then starts the activity class named in its own manifest meta-data "mainClass" and
 * closes itself. On API 23 and later, onCreate calls initPermittion, which requests the
 * permissions if any is missing and otherwise starts the main class. onRequestPermissionsResult
 * asks again only for denials the system may still show a dialog for, and otherwise moves on to
 * startMain. Below API 23 onCreate goes straight to startMain.
 */
package com.obmebex.sdkall.sdk.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PermitActivity extends Activity {

    /**
     * The permissions that are checked, and also the full set sent in every request.
     */
    String permissions[] = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private final int mRequestCode = 100;//权限请求码

    /**
     * Refilled on each initPermittion call; only its size is used, to decide whether a request is
     * needed.
     */
    List<String> mPermissionList = new ArrayList<String>();


    /**
     * Reads "mainClass" from this activity's meta-data, loads that class by name and starts it,
     * then finishes so this gate leaves the back stack. If the component or the class can't be
     * found, the stack trace is printed and this screen stays open.
     */
    private void startMain() {
        try {
            PackageManager pm = getPackageManager();
            ActivityInfo info = pm.getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            String mainClass = info.metaData.getString("mainClass");
            Class<?> mainActivityClass = Class.forName(mainClass);
            Intent intent = new Intent(PermitActivity.this, mainActivityClass);
            startActivity(intent);
            finish();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void initPermittion() {
        mPermissionList.clear();//清空未授权权限列表
        for (int i = 0; i < permissions.length; i++) {
            //逐个判断你要的权限是否已经有了
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                //添加还未授权的权限到mPermissionList中
                mPermissionList.add(permissions[i]);
            }
        }
        //申请权限
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            // The whole permissions array is sent, not only the missing entries; granted ones come
            // back granted. The answer arrives in onRequestPermissionsResult with request code
            // 100.
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            startMain();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A plain white layout is the only content shown while the permission dialogs are up.
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setBackgroundColor(Color.WHITE);
        linearLayout.setLayoutParams(l1);
        setContentView(linearLayout);
        /**
         * 判断系统版本
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initPermittion();
        } else {
            startMain();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only answers to this activity's own request code are handled; any other code is ignored.
        if (mRequestCode == requestCode) {
            boolean hasPermissionDismiss = false;
            // A denial counts only when shouldShowRequestPermissionRationale is also true.
            // Example: phone state denied once gives DENIED and true, so the flag is set; a denial
            // with "don't ask again" gives false and is not counted.
            for (int i = 0; i < grantResults.length; i++) {
                //如果有没有被允许的权限
                if (grantResults[i] == PackageManager.PERMISSION_DENIED
                        && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    hasPermissionDismiss = true;
                }
            }
            if (hasPermissionDismiss) {//如果有没有被允许的权限
                // A denial asks again while the system still shows its dialog. A permission denied
                // with "don't ask again" would be refused at once and loop, so it is not asked for
                // again, and the game starts without it.
                initPermittion();
            } else {
                //权限已被全部允许，或被拒绝的已不能再申请
                startMain();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
