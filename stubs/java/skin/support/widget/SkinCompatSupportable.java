// Stand-in for Android-skin-support (not served by any registry): a view that re-reads its resources when the skin changes.
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
