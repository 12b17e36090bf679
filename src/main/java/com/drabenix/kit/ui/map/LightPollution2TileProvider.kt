/*
 * Supplies light pollution tiles to the map's tile overlay. Zoom levels up to 6 are downloaded
 * directly on each request. Deeper zooms reuse the level 6 tile that contains them:
 * getLevel6Bitmap looks for it in memory, then in a file cache, then on the network, and
 * getScaleBitmapFromLevel6 cuts out the square that tile covers and enlarges it. Any IOException
 * while loading produces NO_TILE instead of propagating.
 */
package com.drabenix.kit.ui.map

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.huawei.hms.maps.model.Tile
import com.huawei.hms.maps.model.TileProvider
import java.io.File
import java.io.IOException
import java.net.URL

class LightPollution2TileProvider(private val context: Context, private val width: Int = 256, private val height: Int = 256) : TileProvider {
    companion object {
        private const val TAG = "LightPollutionTileProvider"
        /**
         * Returns the "Tile" folder under the app's external files directory with a trailing
         * separator, so a file name can be appended directly.
         */
        fun getProviderCache(context: Context): String {
            return context.getExternalFilesDir("Tile")?.path + File.separator
        }
    }

    /**
     * Level 6 bitmaps keyed by names such as tile_6_12_5; one entry serves every deeper tile
     * inside that level 6 square.
     */
    private val cacheMap: HashMap<String, Bitmap> = HashMap()

    override fun getTile(x: Int, y: Int, zoom: Int): Tile {
        val tileBitmap: Bitmap?
        if (zoom <= 6) {
            val link = getLightPollutionLink(zoom, x, y)
            Log.i(TAG, "tile below level 6, zoom:$zoom x:$x y:$y link:$link")
            tileBitmap = try {
                URL(link).openStream().use { ImageUtils.getBitmap(it) }
            } catch (e: IOException) {
                Log.w(TAG, "tile load failed, zoom:$zoom x:$x y:$y", e)
                null
            }
        } else {
            Log.i(TAG, "tile above level 6, zoom:$zoom x:$x y:$y ")
            val level6Tile = try {
                getLevel6Bitmap(zoom, x, y)
            } catch (e: IOException) {
                Log.w(TAG, "level 6 tile load failed, zoom:$zoom x:$x y:$y", e)
                null
            }
            // A failed level 6 load leaves this null, so the tile becomes NO_TILE.
            tileBitmap = level6Tile?.let { getScaleBitmapFromLevel6(it, zoom, x, y) }
        }
        return if (tileBitmap == null) TileProvider.NO_TILE else
            Tile(width, height, ImageUtils.bitmap2Bytes(tileBitmap))
    }

    private fun getLightPollutionLink(zoom: Int, x: Int, y: Int): String {
        return String.format(
            "https://tiles.example/light-pollution/static/2022_tiles/tile_%d_%d_%d.png",
            zoom,
            x,
            y
        )
    }

    private fun getLevel6Bitmap(zoom: Int, x: Int, y: Int): Bitmap {
        // Integer division maps the tile to its level 6 ancestor; for zoom 9, times is 8, so x 100
        // becomes 12.
        val times = getTimesBetweenLevel6(zoom)
        val newX = (x / times)
        val newY = (y / times)
        val tileName = String.format("tile_6_%d_%d", newX, newY)
        val memoryCache = cacheMap[tileName]
        if (memoryCache != null) {
            Log.i(TAG, "tile from memory ,zoom:$zoom x:$x y:$y")
            return memoryCache
        }
        val fileName = "$tileName.png"
        val filePath = getProviderCache(context) + fileName
        val cache = File(filePath)
        if (FileUtils.isFileExists(cache)) {
            Log.i(TAG, "tile from file ,zoom:$zoom x:$x y:$y")
            val fileBitmap = ImageUtils.bytes2Bitmap(cache.readBytes())
            cacheMap[tileName] = fileBitmap
            return fileBitmap
        }
        val link = getLightPollutionLink(6, newX, newY)
        Log.i(TAG, "tile from network ,link:$link")
        val bitmap = URL(link).openStream().use { ImageUtils.getBitmap(it) }
        // The file and memory caches are filled only when the bitmap encodes to bytes; a network
        // IOException is thrown before this point and is caught in getTile.
        ImageUtils.bitmap2Bytes(bitmap)?.apply {
            cache.createNewFile()
            cache.writeBytes(this)
            cacheMap[tileName] = bitmap
        }
        return bitmap
    }

    /**
     * Clips the part of a level 6 tile that covers the requested tile and scales it to 1024x1024.
     */
    private fun getScaleBitmapFromLevel6(
        level6Bitmap: Bitmap,
        zoom: Int,
        indexX: Int,
        indexY: Int
    ): Bitmap {
        var times = getTimesBetweenLevel6(zoom)
        var newX = indexX
        var newY = indexY
        // From times 1024 (zoom 16) up, the indexes and times are divided by the same factor so
        // each clipped square stays one pixel wide; for zoom 17, times 2048 gives multi 2.
        if (times >= 1024) {
            val multi = (times / 1024)
            newX /= multi
            newY /= multi
            times /= multi
        }
        // Coordinates treat the level 6 bitmap as 1024 pixels across: for zoom 8, times 4 gives
        // offset 256, and x 10 gives xLeft (10 % 4) * 256 = 512.
        val offset = 1024 / times
        val xLeft = ((newX % times) * offset)
        val yTop = ((newY % times) * offset)
        val clipBitmap: Bitmap = ImageUtils.clip(level6Bitmap, xLeft, yTop, offset, offset)
        return ImageUtils.scale(clipBitmap, 1024, 1024)
    }

    // Tiles per axis at this zoom that one level 6 tile covers
    private fun getTimesBetweenLevel6(zoom: Int): Int {
        // Infix shl binds looser than subtraction, so this is 2 shl (zoom - 7), i.e. 2^(zoom - 6):
        // 2 at zoom 7, 4 at zoom 8.
        return 2 shl zoom - 1 - 6
    }
}
