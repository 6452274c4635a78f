/*
 * Stand-in for the channel SDK com.quicksdk (a sign-in and billing service that cannot be had
 * here); see README.md.
 */
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/**
 * Signs a player in with the account typed into a dialog, and keeps the game's role.
 */
public class User {
    private static User instance;
    private UserInfo userInfo;
    private GameRoleInfo gameRoleInfo;

    public static User getInstance() {
        if (instance == null) {
            instance = new User();
        }
        return instance;
    }

    /**
     * An account signs in with a fresh token; an empty one fails, and cancel cancels.
     */
    public void login(Activity activity) {
        final EditText account = new EditText(activity);
        account.setHint("账号");
        new AlertDialog.Builder(activity)
                .setTitle("登录")
                .setView(account)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = account.getText().toString().trim();
                        if (name.isEmpty()) {
                            QuickSDK.getInstance().loginNotifier.onFailed("账号为空", "");
                            return;
                        }
                        userInfo = new UserInfo(name, name, UUID.randomUUID().toString());
                        QuickSDK.getInstance().loginNotifier.onSuccess(userInfo);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        QuickSDK.getInstance().loginNotifier.onCancel();
                    }
                })
                .show();
    }

    public void logout(Activity activity) {
        if (userInfo == null) {
            QuickSDK.getInstance().logoutNotifier.onFailed("未登录", "");
            return;
        }
        userInfo = null;
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    /**
     * This stub ignores the activity and isCreate and only keeps the role for getGameRoleInfo,
     * whereas the channel SDK sends the role to the channel.
     */
    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreate) {
        this.gameRoleInfo = gameRoleInfo;
    }

    public GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }
}
