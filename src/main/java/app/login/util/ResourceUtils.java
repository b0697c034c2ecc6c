/*
 * Loads drawables and colors across API levels, using the Context methods from API 21 for
 * drawables and from API 23 for colors, and the Resources methods before that.
 */
package app.login.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

/**
 * 资源相关工具类
 */

@SuppressWarnings("deprecation")
public class ResourceUtils {
    /**
     * Guards the shared typedValue, which concurrent callers on old platforms would otherwise
     * overwrite.
     */
    private static final Object lock = new Object();
    private static TypedValue typedValue;

    public static Drawable getDrawable2(Context context, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getDrawable(id);
        }

        // Below API 16 the id is first resolved with resolveRefs true, so an id that refers to
        // another resource is replaced by the final resource id before loading.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            synchronized (lock) {
                if (typedValue == null) {
                    typedValue = new TypedValue();
                }

                context.getResources().getValue(id, typedValue, true);
                id = typedValue.resourceId;
            }
        }

        return context.getResources().getDrawable(id);
    }

    /**
     * From API 23 the color is resolved through the Context, which applies its theme; older
     * versions read it from Resources without a theme.
     */
    public static int getColor2(Context context, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(id);
        }
        return context.getResources().getColor(id);
    }
}
