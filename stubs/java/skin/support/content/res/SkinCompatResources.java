// Stand-in for Android-skin-support (not served by any registry): resolves a resource to its x_<skin> variant while a skin is on.
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import skin.support.SkinCompatManager;

public class SkinCompatResources {

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, skinned(context, resId));
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, skinned(context, resId));
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, skinned(context, resId));
    }

    /** The resource's x_<skin> twin while a skin is on and the twin exists, else the resource itself. */
    public static int skinned(Context context, int resId) {
        SkinCompatManager manager = SkinCompatManager.getInstance();
        if (manager == null || manager.getCurSkinName().isEmpty()) return resId;
        Resources resources = context.getResources();
        try {
            int id = resources.getIdentifier(resources.getResourceEntryName(resId) + "_" + manager.getCurSkinName(),
                    resources.getResourceTypeName(resId), resources.getResourcePackageName(resId));
            return id != 0 ? id : resId;
        } catch (Resources.NotFoundException e) {
            return resId;
        }
    }
}
