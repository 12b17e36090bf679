/*
 * Groups nearby work items into clustered markers on a HuaweiMap and keeps them in step with the
 * camera. Each camera change recomputes the clustering radius from the map's scale and posts one
 * calculation to the main looper. That calculation first clusters the items already cached for the
 * current zoom level and visible bounds. It then launches a coroutine that asks the callback for
 * the visible area's data, merges the result into that level's cache and clusters again. showItems
 * reuses an on-screen marker whose key (largest postId plus total count) matches and removes the
 * rest, while icons are rendered from inflated layouts and cached once their Glide image has
 * loaded.
 */
package com.drabenix.kit.ui.map.cluster

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log
import android.util.LruCache
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.util.valueIterator

import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.imageview.ShapeableImageView
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.common.util.DistanceCalculator
import com.huawei.hms.maps.model.BitmapDescriptor
import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import com.huawei.hms.maps.model.animation.AlphaAnimation
import com.huawei.hms.maps.model.animation.Animation
import com.norsarex.community.data.NearbyWorkData
import com.norsarex.community.utils.ZLog
import com.norsarex.kit.map.cluster.ZClusterOverlayCallback
import com.drabenix.astronet.R
import com.drabenix.astronet.util.UiUtils
import com.drabenix.astronet.view.GlideRoundTransform

import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Clusters nearby works as markers on a [HuaweiMap].
 * Call [notifyCameraChange] when the camera of the map has changed.
 */
class ClusterOverlay constructor(
    val mContext: Context,
    private val mMap: HuaweiMap,
    private val mClusterSize: Int = ConvertUtils.dp2px(62F),
    val callback: ZClusterOverlayCallback,
    private val lifecycleScope: CoroutineScope,
    private val isAutoAttach:Boolean = true
) : HuaweiMap.OnMarkerClickListener {

    /**
     * Receives clicks on markers tagged with a SeeMarkerEntity; while it is null, onMarkerClick
     * swallows every click without acting.
     */
    private var mClusterClickListener: ClusterClickListener? = null
    val CALCULATE_SINGLE_CLUSTER = 1
    val CALCULATE_CLUSTER = 0
    /**
     * Bound to the main looper in initThreadHandler, so the cluster calculations it dispatches run
     * on the UI thread; it must exist before assignClusters runs, which dereferences it with !!.
     */
    private var mSignClusterHandler: Handler? = null
    /**
     * Cached work data per zoom level, keyed by the 0..9 value from getLevel(Float);
     * calculateClusters merges fetched data into the matching list and leaves its off-screen items
     * in place between passes.
     */
    private val saMap = SparseArray<MutableList<NearbyWorkData>>()
    private val mMarkerHandlerThread: HandlerThread = HandlerThread("addMarker")
    private val mSignClusterThread: HandlerThread = HandlerThread("calculateCluster")
    private var mIsCanceled = false
    /**
     * Handler on the addMarker thread; its only handled message, UPDATE_SINGLE_CLUSTER, re-renders
     * a Cluster's marker icon.
     */
    private var mMarkerhandler: Handler? = null
    private var lastLevel = -1
    /**
     * Clusters drawn by the previous showItems pass; showItems takes reusable markers out of it
     * and removes whatever is left, then calculateClusters adds the clusters it just drew.
     */
    val mListMarkers = LinkedList<SeeMarkerEntity>()

    /**
     * Marker的缓存
     */
    lateinit var mLruCache: LruCache<String, BitmapDescriptor>

    // 聚合点的半径
    private var mClusterDistance = 0.0

    // 地图上的像素长度
    private var mPXInMeters = 0F

    /**
     * The coroutine fetching data for the latest calculation; it is cancelled before a new one is
     * launched.
     */
    private var job: Job? = null

    // 执行marker添加时的动画
    private val mADDAnimation: AlphaAnimation


    /**
     * Handlers are created before assignClusters is called because it uses mSignClusterHandler
     * with !!; the lists for levels 0..9 cover every value getLevel(Float) can return.
     */
    init {
        // 初始化LruCache
        mLruCache = object : LruCache<String, BitmapDescriptor>(80) {}

        // Scale per pixel times the cluster size in pixels gives the merge radius, e.g. a scale of
        // 2.0 and mClusterSize of 186 px give 372, which getCluster compares against
        // computeDistanceBetween.
        mPXInMeters = mMap.scalePerPixel
        mClusterDistance = (mPXInMeters * mClusterSize).toDouble()
        mMap.setOnMarkerClickListener(this)
        initThreadHandler()

        for (i in 0..9){
            saMap.put(i, LinkedList<NearbyWorkData>())
        }
        assignClusters()
        // Fades a newly added marker from 0.8 to full opacity; showItem applies it only when isAdd
        // is true.
        mADDAnimation = AlphaAnimation(0.8F, 1.0F)
    }

    /**
     * Clears cached icons, drops queued calculation and icon messages, quits both handler threads
     * and empties each level's cached data.
     */
    fun onDestroy() {
        mLruCache.evictAll()
        mIsCanceled = true
        mSignClusterHandler?.removeCallbacksAndMessages(null)
        mMarkerhandler?.removeCallbacksAndMessages(null)
        mSignClusterThread.quit()
        mMarkerHandlerThread.quit()

        for (values in saMap.valueIterator()){
            for (value in values){

            }
            values.clear()
        }
    }

    /**
     * 初始化handler
     */
    private fun initThreadHandler() {
        // Threads are started first because a HandlerThread only provides its looper once running,
        // and MarkerHandler's constructor asserts the looper is non-null.
        mMarkerHandlerThread.start()
        mSignClusterThread.start()
        mMarkerhandler = MarkerHandler(mMarkerHandlerThread.looper)
        mSignClusterHandler = SignClusterHandler(Looper.getMainLooper())
    }

    fun setOnClusterClickListener(clusterClickListener: ClusterClickListener?) {
        mClusterClickListener = clusterClickListener
    }

    /**
     * When the map is zoomed or dragged, the clustering needs to be recalculated.
     */
    fun notifyCameraChange(position: CameraPosition) {
        // 地图上一个像素点代表的长度
        mPXInMeters = mMap.scalePerPixel
        // The scale per pixel changes with zoom, so the radius is recomputed here before the
        // calculation is queued.
        mClusterDistance = (mPXInMeters * mClusterSize).toDouble()
        assignClusters()
    }

    inner class MarkerHandler(looper: Looper?) : Handler(looper!!) {

        val ADD_CLUSTER_LIST = 0
        val ADD_SINGLE_CLUSTER = 1
        val UPDATE_SINGLE_CLUSTER = 2

        /**
         * msg.obj must be a Cluster for UPDATE_SINGLE_CLUSTER, or the cast throws on the addMarker
         * thread.
         */
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                UPDATE_SINGLE_CLUSTER -> {
                    val cluster = msg.obj as Cluster
                    updateCluster(cluster)
                }
            }
        }
    }

    /**
     * 刷新Cluster的Marker
     *
     * @param cluster
     */
    private fun updateCluster(cluster: Cluster) {
        cluster.marker.setIcon(getBitmapDes(cluster))
    }

    /**
     * CALCULATE_CLUSTER runs calculateClusters on the main thread.
     */
    inner class SignClusterHandler(looper: Looper?) : Handler(looper!!) {
        /**
         * Runs on the main looper, so calculateClusters can touch the map and markers directly.
         */
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                CALCULATE_CLUSTER -> calculateClusters()
                CALCULATE_SINGLE_CLUSTER -> {
                    val item = msg.obj as ClusterItem
                    Log.i("ClusterDebug", "calculate single cluster")
                }
            }
        }
    }

    /**
     * 点击事件
     *
     * @param marker 聚合点的标识
     * @return
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        // Returning true marks the click as handled, so the map's default marker behavior does not
        // run.
        if (mClusterClickListener == null ) {
            return true
        }
        // Markers without a SeeMarkerEntity tag return false and get the map's default handling.
        val tag = marker.tag as SeeMarkerEntity?
        if (tag == null) {
            return false
        }
        mClusterClickListener!!.onClick(marker,tag)
        return true
    }


    /**
     * 对marker进行聚合逻辑
     */
    private fun calculateClusters() {
        mIsCanceled = false
        // The bounds read here are also captured by the coroutine below, so the fetch and the
        // merge cover the same area the first pass clustered.
        val visibleBounds = mMap.projection.visibleRegion.latLngBounds
        //zoom →change to level
        val level = getLevel(mMap.cameraPosition.zoom)

        var listLevel = saMap.get(level)

        if (listLevel == null){
            listLevel = LinkedList()
            saMap.setValueAt(level,listLevel)
        }
        // Items sharing a postId are drawn once; distinctBy keeps the first occurrence.
        val listLevel2 = listLevel.filter { visibleBounds.contains(LatLng(it.latitude,it.longitude)) }
        val list = listLevel2.distinctBy { it.postId  }.toMutableList()

        //查看聚合情况
        val clusterMarkers = ArrayList<SeeMarkerEntity>()
        // Greedy clustering: each item joins the first cluster whose anchor (its first item's
        // position) is within mClusterDistance, otherwise it starts a new cluster. With a radius
        // of 372, B at 200 from A joins A, and C at 500 from A starts its own; the result depends
        // on list order.
        val iterator = list.iterator()
        while (iterator.hasNext()){
            val seeData = iterator.next()
            val latLng = LatLng(seeData.latitude, seeData.longitude)
            val cluster = getCluster(latLng, clusterMarkers)
            if (cluster != null){
                cluster.seerDatas.add(seeData)
            }else{
                val marker = SeeMarkerEntity(latLng, level)
                marker.seerDatas.add(seeData)
                clusterMarkers.add(marker)
            }
        }

        // Draws the cached data straight away, before the callback's response arrives.
        showItems(clusterMarkers, level)
        mListMarkers.addAll(clusterMarkers)

        lastLevel = level

        job?.cancel()
        job = lifecycleScope.launch {
            // Bounds are passed as "longitude,latitude" strings, with the southwest corner as the
            // minimum and the northeast corner as the maximum.
            val minLongLat = "${visibleBounds.southwest.longitude},${visibleBounds.southwest.latitude}"
            val maxLongLat = "${visibleBounds.northeast.longitude},${visibleBounds.northeast.latitude}"
            // The level letter is uppercased, so levels 0..9 are sent as "J" down to "A".
            val stringLevel = getLevel(level.toChar()).uppercase(Locale.getDefault())
            // Suspends until the callback returns the data for the visible area and level.
            val callbackList = callback.onClusterOverlayUpdate(minLongLat,maxLongLat,stringLevel)

            // Rebuilds the visible, de-duplicated view of the level cache as the pool that fetched
            // items are matched against.
            val listLevel2 = listLevel.filter { visibleBounds.contains(LatLng(it.latitude,it.longitude)) }
            val listLevel2ToDistinct = listLevel2.distinctBy { it.postId  }.toMutableList()
            ZLog.log("list size =${listLevel2ToDistinct.size}")

            val newList = mutableListOf<NearbyWorkData>()
            val items = listLevel2ToDistinct
            ZLog.log("items=${items.size}")
            // Each fetched item is matched with a cached visible item of equal image and count. A
            // match reuses the cached object and is removed from items and listLevel, so it cannot
            // match twice; an unmatched fetched item is used as it is.
            callbackList.forEach {
                val find = items.firstOrNull{t -> t.image == it.image && it.count == t.count }
                if (find == null){
                    newList.add(it)
                } else{
                    newList.add(find)
                    items.remove(find)
                    listLevel.remove(find)
                }
            }
            ZLog.log("items=111")
            // Cached visible items that the response did not match are dropped from the level
            // cache; items outside the bounds stay.
            items.forEach {
                val res = listLevel.remove(it)
                ZLog.log("res= $res res.remove=}${it.postId}")
            }
            ZLog.log("items=222")
            // Puts this pass's items at the front of the level cache, ahead of the off-screen
            // items kept from earlier passes.
            listLevel.addAll(0,newList)

            // Second clustering pass with the same greedy rule over newList only; newList is
            // neither filtered by bounds nor de-duplicated by postId.
            val clusterMarkers = ArrayList<SeeMarkerEntity>()
            val iterator = newList.iterator()
            while (iterator.hasNext()) {
                val seeData = iterator.next()
                val latLng = LatLng(seeData.latitude, seeData.longitude)
                val cluster = getCluster(latLng, clusterMarkers)
                if (cluster != null) {
                    cluster.seerDatas.add(seeData)
                } else {
                    val marker = SeeMarkerEntity(latLng, level)
                    marker.seerDatas.add(seeData)
                    clusterMarkers.add(marker)
                }
            }
            // Clusters whose key matches one drawn by the first pass keep their marker, so
            // unchanged clusters are not redrawn.
            showItems(clusterMarkers, level)
            mListMarkers.addAll(clusterMarkers)
        }
    }

    /**
     * Each entity is detached once: its remove flag is set and weak cleared before its marker is
     * removed, so an entity already flagged is skipped and no marker is removed twice.
     */
    private fun deleteItems(list: List<SeeMarkerEntity>) {
        list.map {
            var marker: Marker? = null
            if (!it.remove){
                it.remove = true
                marker = it.weak
                it.weak = null
            }
            marker
        }.filterNotNull().forEach {
            it.remove()
        }
    }

    /**
     * 将聚合元素添加至地图上
     *
     * @param list
     */
    internal fun showItems(list: List<SeeMarkerEntity>, level: Int) {
        for (cluster in list) {
            // The item with the largest postId supplies the cluster's image and, with the summed
            // count, its key; postIds 7 and 42 with counts 3 and 5 give the key "42,8".
            val maxData = cluster.seerDatas.maxByOrNull { it.postId }
            if (maxData != null) {
                cluster.path = maxData.image
            }


            val count = cluster.seerDatas.map { it.count }.sum()
            val key = "${maxData?.postId},$count"
            val orNull = mListMarkers.firstOrNull { it.key == key }

            // A shown cluster with the same key is taken over. Taking it out of mListMarkers keeps
            // the final deleteItems from removing its marker, and re-tagging the marker makes
            // clicks report the new entity.
            if (orNull != null){
                mListMarkers.remove(orNull)

                cluster.key = key
                cluster.hasShow = orNull.hasShow
                cluster.weak = orNull.weak?.apply {
                    tag = cluster
                }
                cluster.remove = orNull.remove
                // Redraws when the old marker was removed, when there is no marker (null compares
                // unequal to false) or when its info window is shown; otherwise the existing
                // marker stays as it is.
                if (cluster.remove || cluster.weak?.isInfoWindowShown != false) {
                    showItem(cluster)
                }
            }else{
                cluster.key = key
                showItem(cluster)
            }
        }
        // Entries left here matched no new cluster, so their markers are removed; clearing lets
        // calculateClusters refill the list with this pass's clusters.
        deleteItems(mListMarkers)
        mListMarkers.clear()
    }

    /**
     * 将单个元素绘制在地图上
     *
     * @param markerEntity
     */
    private fun showItem(
        markerEntity: SeeMarkerEntity,
        isAdd: Boolean = true
    ) {
        // Any previous marker is removed before a new one is added, so one entity never owns two
        // markers.
        markerEntity.weak?.remove()

        val latLngBounds = markerEntity.latlng
        val options = MarkerOptions()
        // An anchor of (0.5, 1.0) puts the icon's bottom center on the position; the icon is built
        // without a drawable, so it is the cached one if present, otherwise the layout without the
        // loaded image.
        options.anchorMarker(0.5f, 1.0f)
            .icon(getBitmapDes(markerEntity, null))
            .position(
                LatLng(
                    latLngBounds.latitude,
                    latLngBounds.longitude
                )
            )
        val marker = mMap.addMarker(options)

        // The tag lets onMarkerClick recover the entity from the clicked marker.
        marker.tag = markerEntity
        if (isAdd) {
            marker.setAnimation(mADDAnimation)
            marker.startAnimation()
        }

        markerEntity.weak = marker
        markerEntity.remove = false

        // getBitmapDes sets hasShow to false on a cache miss, so only entities without a cached
        // icon start an image load.
        if (!markerEntity.hasShow){
            showItemBitmap(markerEntity, WeakReference(markerEntity))
        }

    }

    /**
     * Loads the image through Glide with rounded corners; the target keeps only a weak reference
     * to the entity, so a pending load does not keep it alive.
     */
    private fun showItemBitmap(cluster: SeeMarkerEntity,weakMaker: WeakReference<SeeMarkerEntity>) {
        // The item that getBitmapDes keys the icon by: the first one for a seek spot, else the
        // one with the largest postId.
        val clusterItem = cluster.seerDatas.firstOrNull()?.takeIf { it.seekSpotData != null }
            ?: cluster.seerDatas.maxByOrNull { it.postId }
        // The chosen item follows the same rule getBitmapDes uses to pick its layout.
        if (clusterItem != null){
            ZLog.log("图片${clusterItem.image}")
            Glide
                .with(mContext)
                .load(clusterItem.image)
                .transform(GlideRoundTransform(6))
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(object : CustomTarget<Drawable>(){
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        ZLog.log("图片下载完成")
                        // The loaded image is applied only if the entity still exists, still has a
                        // marker and is not flagged removed; getBitmapDes then caches the finished
                        // icon under the entity's key.
                        val markerEntity = weakMaker.get()
                        if (markerEntity != null) {
                            markerEntity.weak?.apply {
                                if (!markerEntity.remove) {
                                    setIcon(
                                        getBitmapDes(markerEntity, resource)
                                    )
                                }
                            }
                        }
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    /**
     * // 对点进行聚合
     */
    private fun assignClusters() {
        // Removing the queued message before sending collapses a burst of camera changes into one
        // pending calculation.
        mIsCanceled = true
        mSignClusterHandler!!.removeMessages(CALCULATE_CLUSTER)
        mSignClusterHandler!!.sendEmptyMessage(CALCULATE_CLUSTER)
    }


    /**
     * 根据当前的zoom值计算聚合点的范围。
     *
     * @param latLng         聚合元素的位置
     * @param clusterItemsDataList 用于记录聚合点下的聚合元素
     * @return 聚合点
     */
    internal fun getCluster(latLng: LatLng?, clusterItemsDataList: List<SeeMarkerEntity>): SeeMarkerEntity? {
        // With isAutoAttach false no cluster is ever found, so every item gets its own marker.
        if (!isAutoAttach){
            return null
        }
        for (seeMarker in clusterItemsDataList) {
            val distance = DistanceCalculator.computeDistanceBetween(latLng, seeMarker.latlng)
            // At zoom 19 and above nothing merges, whatever the distance.
            if (distance < mClusterDistance && mMap.cameraPosition.zoom < 19) {
                return seeMarker
            }
        }
        return null
    }

    /**
     * 获取每个聚合点的绘制样式
     */
    internal fun getBitmapDes(cluster: SeeMarkerEntity,bitmap:Drawable?): BitmapDescriptor {
        // The first item decides the style: the seek spot layout when it has seekSpotData,
        // otherwise the work layout.
        val data = cluster.seerDatas.getOrNull(0)
        val seekSpotData = data?.seekSpotData
        if (seekSpotData != null){
            val view = LayoutInflater.from(mContext).inflate(
                R.layout.z_layout_item_map_overlay_seek_spot,
                null
            )

            // Seek spot icons are cached by spot id; hasShow records whether a cached icon was
            // found.
            val iconUrl = seekSpotData.id.toString()
            val markerCache = mLruCache[iconUrl]
            cluster.hasShow = true
            if (markerCache != null){
                return markerCache
            }
            cluster.hasShow = false

            val imageView = view.findViewById<ImageView>(R.id.image_view)!!

            val double40 = view.findViewById<ShapeableImageView>(R.id.red_num)!!
            val rlTop = view.findViewById<RelativeLayout>(R.id.rl_top)!!
            val imgBottom = view.findViewById<ImageView>(R.id.img_bottom)!!
            // Type 1 hides the badge; types 2 to 6 set a matching badge, background and bottom
            // shape; any other type keeps the layout's defaults.
            when(seekSpotData.type){
                1 -> {
                    double40.visibility = View.GONE
                }
                2 -> {
                    double40.setImageResource(R.drawable.com_type2_top_tips)
                    rlTop.setBackgroundResource(R.drawable.shape_corner_radius_8_red)
                    imgBottom.setImageResource(R.drawable.com_svg_map_square_red)
                }
                3 -> {
                    double40.setImageResource(R.drawable.com_type3_top_tips)
                    rlTop.setBackgroundResource(R.drawable.shape_corner_radius_8_orange)
                    imgBottom.setImageResource(R.drawable.com_svg_map_square_orange)
                }
                4 -> {
                    double40.setImageResource(R.drawable.com_type4_top_tips)
                    rlTop.setBackgroundResource(R.drawable.shape_corner_radius_8_green)
                    imgBottom.setImageResource(R.drawable.com_svg_map_square_green)
                }
                5 -> {
                    double40.setImageResource(R.drawable.com_type5_top_tips)
                    rlTop.setBackgroundResource(R.drawable.shape_corner_radius_8_blue)
                    imgBottom.setImageResource(R.drawable.com_svg_map_square_blue)
                }
                6 -> {
                    double40.setImageResource(R.drawable.com_type6_top_tips)
                    rlTop.setBackgroundResource(R.drawable.shape_corner_radius_8_cn_red)
                    imgBottom.setImageResource(R.drawable.com_svg_map_square_cn_red)
                }
            }

            // Only icons rendered with a loaded image are cached, so an icon without it never
            // fills a slot and the next call renders again.
            if (bitmap != null){
                imageView.setImageDrawable(bitmap)
                val markerDescriptor = BitmapDescriptorFactoryHelper.fromView(mContext,view)
                mLruCache.put(iconUrl,markerDescriptor)
                return markerDescriptor!!
            }else {
                return BitmapDescriptorFactoryHelper.fromView(mContext,view)!!
            }

        }else{
            val view = LayoutInflater.from(mContext).inflate(
                R.layout.z_layout_item_map_overlay_work,
                null
            )

            // The summed count picks the badge: counts 3 and 5 give 8, shown in red_num_40; a
            // total of 12 is shown in red_num.
            var count = 0
            cluster.seerDatas.forEach {
                count += it.count
            }
            // Keyed by the key set in showItems, so clusters with the same largest postId and
            // total count share one cached icon.
            val iconUrl = cluster.key
            val markerCache = mLruCache[iconUrl]
            cluster.hasShow = true
            if (markerCache != null){
                return markerCache
            }
            cluster.hasShow = false
            val ivSmall = view.findViewById<TextView>(R.id.red_num)!!
            val double40 = view.findViewById<TextView>(R.id.red_num_40)!!

            if (count < 10) {
                double40.visibility = View.VISIBLE
                ivSmall.visibility = View.GONE
                double40.text = UiUtils.getNum(count)
            } else {
                double40.visibility = View.GONE
                ivSmall.visibility = View.VISIBLE
                ivSmall.text = UiUtils.getNum(count)
            }

            val imageView = view.findViewById<ImageView>(R.id.image_view)!!
            view.isDrawingCacheEnabled = true
            if (bitmap != null){
                imageView.setImageDrawable(bitmap)
                val markerDescriptor = BitmapDescriptorFactoryHelper.fromView(mContext,view)
                mLruCache.put(iconUrl,markerDescriptor)
                return markerDescriptor!!
            }else {
                return BitmapDescriptorFactoryHelper.fromView(mContext,view)!!
            }
        }
    }

    /**
     * 获取每个聚合点的绘制样式
     */
    private fun getBitmapDes(cluster: Cluster): BitmapDescriptor {
        // Icon for a Cluster as used by MarkerHandler: the image is the first item's drawable, so
        // clusterItems must not be empty, the count is shown as a plain number, and nothing is
        // cached.
        val view = LayoutInflater.from(mContext).inflate(
            R.layout.z_layout_item_map_overlay_work,
            null
        )


        val clusterItems = cluster.clusterItems
        val ivSmall = view.findViewById<TextView>(R.id.red_num)!!
        val double40 = view.findViewById<TextView>(R.id.red_num_40)!!
        var count = 0
        clusterItems.forEach {
            count += it.count
        }
        if (count < 10) {
            double40.visibility = View.VISIBLE
            ivSmall.visibility = View.GONE
            double40.text = count.toString()
        } else {
            double40.visibility = View.GONE
            ivSmall.visibility = View.VISIBLE
            ivSmall.text = count.toString()
        }

        val imageView = view.findViewById<ImageView>(R.id.image_view)!!
        imageView.setImageDrawable(clusterItems[0].drawable)
        return BitmapDescriptorFactoryHelper.fromView(mContext,view)!!
    }

    /**
     * Maps a level to a letter by character code: level 0 gives code 106, 'j', and level 9 gives
     * code 97, 'a'.
     */
    fun getLevel(zoom:Char):String {
        return (106 - zoom.code).toChar().toString()
    }


    /**
     * Zoom buckets: below 4 gives 0, each further whole step up to below 12 gives 1 to 8, and 12
     * or more gives 9; a zoom of 7.5 gives 4.
     */
    private fun getLevel(i: Float): Int {
        when {
            i < 4 -> { //continent
                return 0
            }
            i < 5 -> {
                return 1
            }
            i < 6 -> { //Country
                return 2
            }
            i < 7 -> {
                return 3
            }
            i < 8 -> {
                return 4
            }
            i < 9 -> {
                return 5
            }
            i < 10 -> {
                return 6
            }
            i < 11 -> {
                return 7
            }
            i < 12 -> {
                return 8
            }
            else -> return 9
        }
    }


    /**
     * Removes the given markers when the animation ends, then empties the list so a repeated end
     * does nothing.
     */
    inner class MyAnimationListener(markerList: MutableList<Marker>) :
        Animation.AnimationListener {
        private val mRemoveMarkers: MutableList<Marker> = markerList

        override fun onAnimationStart() {

        }

        override fun onAnimationEnd() {
            for (marker in mRemoveMarkers) {
                marker.remove()
            }
            mRemoveMarkers.clear()
        }

    }

}
