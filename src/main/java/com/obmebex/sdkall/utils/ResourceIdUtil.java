/*
 * Looks up Android resource IDs by name at runtime, searching the context's own package; each
 * typed getter fixes the resource type string and delegates to getIdByType.
 */
package com.obmebex.sdkall.utils;

import android.content.Context;

import java.util.Objects;

public class ResourceIdUtil {
    public static int getViewId(Context context, String name) {
        return getIdByType(context, "id", name);
    }

    public static int getStringId(Context context, String name) {
        return getIdByType(context, "string", name);
    }

    public static int getDrawableId(Context context, String name) {
        return getIdByType(context, "drawable", name);
    }

    public static int getStyleId(Context context, String name) {
        return getIdByType(context, "style", name);
    }

    public static int getLayoutId(Context context, String name) {
        return getIdByType(context, "layout", name);
    }

    public static int getDimenId(Context context, String name) {
        return getIdByType(context, "dimen", name);
    }

    public static int getColorId(Context context, String name) {
        return getIdByType(context, "color", name);
    }

    /**
     * A null context throws NullPointerException before any lookup; getIdentifier returns 0 when
     * no resource of that type and name exists, so callers must treat 0 as not found.
     */
    public static int getIdByType(Context context, String type, String name) {
        Objects.requireNonNull(context, "-----获取id的上下文为空-----");
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
