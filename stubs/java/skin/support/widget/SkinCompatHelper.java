// Stand-in for Android-skin-support (not served by any registry): base of the helpers that re-apply one kind of a view's resources.
package skin.support.widget;

public abstract class SkinCompatHelper {
    public static final int INVALID_ID = 0;

    /** Framework resources (package 0x01) are never skinned: they become INVALID_ID. */
    public static int checkResourceId(int resId) {
        return (resId >>> 24) == 0x01 ? INVALID_ID : resId;
    }

    public abstract void applySkin();
}
