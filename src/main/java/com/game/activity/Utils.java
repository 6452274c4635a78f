/*
 * Reads and writes string entries in private SharedPreferences files named by the caller, and
 * resolves resource names to integer ids in the app's own package; getStyleId and getViewId both
 * delegate to getIdByType.
 */
package com.game.activity;

import android.content.Context;
import android.content.SharedPreferences;

public class Utils {
    /**
     * Shared by all putSPstring calls; each call replaces it with a fresh editor.
     */
    private  static SharedPreferences.Editor editor;
    public static boolean contains(Context context, String keyFile, String key) {
        SharedPreferences sp = context.getSharedPreferences(keyFile, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    public static int getIdByType(Context context,String type,String id) {
        int viewId = -1;
        if (context == null) {
            throw new NullPointerException("-----获取id的上下文为空-----");
        }
        // getIdentifier returns 0, not -1, when no resource of that name and type exists.
        viewId = context.getResources().getIdentifier(id,type,context.getPackageName());
        return viewId;
    }

    public static int getStyleId(Context context,String id) {
        return getIdByType(context,"style",id);
    }

    public static int getViewId(Context context,String id) {
        return getIdByType(context,"id",id);
    }

    public static void putSPstring(Context context, String keyFile, String key, String value) {
        editor = context.getSharedPreferences(keyFile, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit writes the change to disk synchronously before returning.
        editor.commit();
    }

}
