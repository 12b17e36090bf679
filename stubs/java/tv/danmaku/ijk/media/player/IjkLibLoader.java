// Stand-in for ijkplayer (not served by any registry; its decoder is native): loads the native libraries (none here).
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
    void loadLibrary(String libName);
}
