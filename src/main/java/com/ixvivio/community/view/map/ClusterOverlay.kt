/*
 * Clusters map points on an AMap by screen distance and keeps one marker per cluster, redrawn each
 * time the camera settles. Each camera stop posts one message to a background handler thread,
 * which groups the cached points for the current zoom level and shows them right away. It then
 * requests fresh points for the visible area and regroups them when the reply arrives. Markers
 * from the previous pass sit in mListMarkers; a new cluster with the same key reuses the old
 * marker, and all others are removed. Icons are built from a layout view, get their image from
 * Glide, and are cached by key once the image is present.
 */
package com.ixvivio.community.view.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log
import android.util.LruCache
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.core.util.valueIterator

import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.animation.AlphaAnimation
import com.amap.api.maps.model.animation.Animation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.R
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.jsonapi.SeeStarType
import com.ixvivio.community.model.entity.SeeMarkerEntity
import com.ixvivio.community.model.entity.SeerTypentity
import com.ixvivio.community.util.UiUtils
import com.drabenix.astronet.view.GlideRoundTransform
import com.ixvivio.community.vm.base.BaseSetVm

import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference
import java.util.LinkedList

class ClusterOverlay(amap: AMap, clusterItems: List<SeeMarkerEntity>?, clusterSize: Int, context: Context,vm: BaseSetVm) : AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
    private val vm:BaseSetVm
    private val mContext: Context
    private val mAMap: AMap
    var netDisPose: Disposable?=null
    private var mClusterSize = 0
    /**
     * Cached points per zoom level, keyed 0 to 9 as returned by the float getLevel; init fills
     * every key, so lookups for a level find a list.
     */
    private val saMap = SparseArray < MutableList <SeerTypentity >> ()
    private val mMarkerHandlerThread = HandlerThread("addMarker")
    private val mSignClusterThread = HandlerThread("calculateCluster")
    private var mMarkerhandler: Handler? = null
    private var mSignClusterHandler: Handler? = null
    /**
     * Meters per screen pixel at the last camera stop. Multiplied by mClusterSize, it gives the
     * merge distance held in mClusterDistance.
     */
    private var mPXInMeters = 0f
    private var lastLevel = -1
    private var mClusterDistance = 0.0
    private var mClusterClickListener: ClusterClickListener? = null
    private var mIsCanceled = false
    lateinit var mLruCache: LruCache<String, BitmapDescriptor>
    /**
     * Clusters shown by the latest pass. showItems matches new clusters against these to reuse
     * markers and removes the unmatched ones.
     */
    private val mListMarkers = LinkedList<SeeMarkerEntity>()
    /**
     * Fade-in from 0.8 to 1.0 alpha, shared by every marker that showItem adds.
     */
    private val mADDAnimation: Animation = AlphaAnimation(0.8f, 1.0f)
    val CALCULATE_CLUSTER = 0
    val CALCULATE_SINGLE_CLUSTER = 1

    /**
     * Removes the given markers once the animation ends and empties the list, so each marker is
     * removed only once.
     */
    inner class MyAnimationListener(private val mRemoveMarkers: MutableList<Marker>) : Animation.AnimationListener {
        override fun onAnimationStart() {}
        override fun onAnimationEnd() {
            for (marker in mRemoveMarkers) {
                marker.remove()
            }
            mRemoveMarkers.clear()
        }
    }

    inner class MarkerHandler(looper: Looper?) : Handler(looper!!) {
        val ADD_CLUSTER_LIST = 0
        val ADD_SINGLE_CLUSTER = 1
        val UPDATE_SINGLE_CLUSTER = 2
        /**
         * Only UPDATE_SINGLE_CLUSTER is handled; messages with any other what value are ignored.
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

    inner class SignClusterHandler(looper: Looper?) : Handler(looper!!) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Runs the whole clustering pass on the calculateCluster thread instead of the
                // caller's thread.
                CALCULATE_CLUSTER -> {
                    calculateClusters()
                }
                // The item is read from the message, but the only other work here is a log line.
                CALCULATE_SINGLE_CLUSTER -> {
                    val item = msg.obj as ClusterItem
                    Log.i("ming.li", "calculate single cluster")
                }
            }
        }
    }

    /**
     * 回收bitmap
     *
     * @param bitmap
     */
    private fun recycleBitmap(bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }
        if (Build.VERSION.SDK_INT <= 10) {
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    /**
     * Receives marker taps through onMarkerClick; it may be null.
     */
    fun setOnClusterClickListener(clusterClickListener: ClusterClickListener?) {
        mClusterClickListener = clusterClickListener
    }

    /**
     * 初始化线程
     */
    private fun initThreadHandler() {
        // The threads must be started before their loopers are read, because a HandlerThread has
        // no looper until it runs.
        mMarkerHandlerThread.start()
        mSignClusterThread.start()
        mMarkerhandler = MarkerHandler(mMarkerHandlerThread.looper)
        mSignClusterHandler = SignClusterHandler(mSignClusterThread.looper)
    }

    /**
     * 监听地图变化
     *
     * @param cameraPosition
     */
    override fun onCameraChange(cameraPosition: CameraPosition) {}
    /**
     * The merge distance is recomputed at each stop because meters per pixel change with zoom. For
     * example, 2 m per pixel and a cluster size of 50 give 100 m.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        mPXInMeters = mAMap.scalePerPixel
        mClusterDistance = (mPXInMeters * mClusterSize).toDouble()
        assignClusters()
    }

    /**
     * Returning true consumes the tap in every case. The cast works because showItem stores the
     * SeeMarkerEntity as each marker's object.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        if (mClusterClickListener == null) {
            return true
        }
        val clusterItem = marker.getObject() as SeeMarkerEntity
        mClusterClickListener!!.onClick(marker, clusterItem)
        return true
    }

    /**
     * 聚合算法
     */
    private fun calculateClusters() {
        // Clears the flag that assignClusters and onDestroy set.
        mIsCanceled = false
        val visibleBounds: LatLngBounds = mAMap.getProjection().getVisibleRegion().latLngBounds
        // Buckets the camera zoom into a level from 0 to 9, which selects the cached list and is
        // stamped on each new cluster.
        val level = getLevel(mAMap.getCameraPosition().zoom)
        // 获取每个级别的集合
        var listLevel = saMap[level]
        if (listLevel == null) {
            listLevel = LinkedList()
            saMap.setValueAt(level, listLevel)
        }
        // 只取可见范围内的点，按threadId去重
        val list1 = listLevel.filter {
            visibleBounds.contains(LatLng(it.seerData.latitude, it.seerData.longitude))
        }.distinctBy { it.seerData.threadId }.toMutableList()
        // 各个缓存的范围的集合
        val clusterList: MutableList<SeeMarkerEntity>
        clusterList = ArrayList()
        // Greedy grouping: each point joins the first cluster whose center lies within
        // mClusterDistance, or else starts a new cluster centered on itself. The result depends on
        // the order of the input.
        for (clusterItem in list1) {
            val  latLng  = LatLng(clusterItem.seerData.latitude , clusterItem.seerData.longitude)
            //判断如果有距离是否已经在当前组合中
            val cluster = getCluster(latLng, clusterList)
            if (cluster != null) {
                cluster.seerDatas.add(clusterItem)
                continue
            }
            val seeMarkerEntity= SeeMarkerEntity(latLng,level)
            seeMarkerEntity.seerDatas.add(clusterItem)
            clusterList.add(seeMarkerEntity)
        }
          // showItems empties mListMarkers when it finishes, so adding this pass's clusters
          // afterwards makes them the baseline for the next pass.
          showItems(clusterList,level)
        mListMarkers.addAll(clusterList)

        lastLevel = level
        // Cancels the request from an earlier pass, so a late reply cannot redraw an older camera
        // view.
        netDisPose?.dispose()
        // Sends the visible rectangle as "longitude,latitude" strings for the southwest and
        // northeast corners, plus a value derived from the level.
        val imageList2 = ApiClient.getInstance().jsonApiService.getImageList2(
                visibleBounds.southwest.longitude.toString() + "," + visibleBounds.southwest.latitude, visibleBounds.northeast.longitude.toString() + "," + visibleBounds.northeast.latitude, getLevel(
                level.toChar())
        )
        netDisPose = vm.setData(
                imageList2,
                { listResult ->
                    mSignClusterHandler?.post {
                        val list=listResult.body() as List<SeeStarType>?
                        if (list!=null){
                            // 可见范围内已有的点
                            val  list1 =listLevel.filter{
                                visibleBounds.contains(LatLng(it.seerData.latitude, it.seerData.longitude))
                            }.distinctBy {   it.seerData.threadId }  .toMutableList()
                            PLog.e("list size =" + list1.size)
                            //检查新得调用数据，那些是已经在list1中存在。
                            var array= ArrayList<SeerTypentity>()
                            PLog.e( "items=" + list.size)
                            // A returned point reuses the cached entry with the same
                            // attachmentPath and count, which keeps that entry's identity.
                            // Otherwise it is wrapped in a new SeerTypentity for this level.
                            list.forEach { item ->
                                val  findItem= list1.find { it.seerData.attachmentPath.equals(item.attachmentPath)&&item.count ==it.seerData.count }
                                if (findItem==null){
                                    array.add(SeerTypentity(  item,level))
                                }else{
                                    val  oldItem=findItem
                                    array.add(oldItem)

                                    list1.remove(oldItem)
                                    listLevel.remove(oldItem)
                                }

                            }
                            // 接口不再返回的旧数据从listLevel中删除
                            list1.forEach{  item -> val  res= listLevel.remove(item)
                            PLog.e( "res= " + res+" res.remove=}"+item.seerData.threadId )}
                            // Inserts the merged points at the head of the level list in reply
                            // order. onEachIndexed returns the same list, so the cast succeeds.
                            array=  array.onEachIndexed { index, seerTypentity ->  listLevel.add(index, seerTypentity) }as ArrayList<SeerTypentity>

                            val clusterList: MutableList<SeeMarkerEntity>
                            clusterList = ArrayList()

                            // Regroups the merged points with the same distance rule as the first
                            // pass and shows them, which reconciles against the markers shown from
                            // the cache.
                            for (clusterItem in array) {
                                val  latLng  = LatLng(clusterItem.seerData.latitude , clusterItem.seerData.longitude)
                                val cluster = getCluster(latLng, clusterList)
                                if (cluster != null) {
                                    cluster.seerDatas.add(clusterItem)
                                    continue
                                }
                                val seeMarkerEntity= SeeMarkerEntity(latLng,level)
                                seeMarkerEntity.seerDatas.add(clusterItem)
                                clusterList.add(seeMarkerEntity)
                            }
                            showItems(clusterList,level)
                            mListMarkers.addAll(clusterList)
                        }
                    }
                }, { }
        )
        if (mIsCanceled) {
            return
        }
    }

    /**
     * Marks each entry as removed, detaches its marker, and removes that marker from the map.
     * Entries already marked are skipped, so no marker is removed twice.
     */
    private fun deleteItems( list :MutableList<SeeMarkerEntity>) {
        // 未删除的取出marker并做删除标识
        val removeMarkers = list.map { markerItem ->
            if (markerItem.remove) {
                null
            } else {
                markerItem.remove = true
                val weak = markerItem.weak
                markerItem.weak = null
                weak
            }
        }
        removeMarkers.filterNotNull().forEach{it.remove()}
    }

    private fun showItems( list2 : List<SeeMarkerEntity>,level :Int ) {
        for (markerItem in list2) {
            // The badge total adds up the counts of all points, with a null count read as 0.
            val  num= markerItem.seerDatas.sumOf {  it.seerData.count ?: 0 }
            // 取threadId最大的一个作为显示图片
            val  key=  markerItem.seerDatas.maxByOrNull{  it.seerData.threadId }
            if (key!=null)
                markerItem.path=key.seerData.attachmentPath ?:""
            // The key combines the largest threadId with the total. For example, threadIds 5 and 9
            // with counts 2 and 3 give "9,5". An empty cluster gives "null,0".
            markerItem. key =key?.seerData   ?. threadId.toString()+","+num

            // If a previous cluster has the same key, its marker is carried over instead of being
            // recreated.
            val markerOption: SeeMarkerEntity? =mListMarkers.find {it.key ==markerItem. key  }
            if (markerOption != null) {
                // 相同key的气泡已存在，复用原来的marker
                mListMarkers.remove(markerOption)
                markerItem.hasShow=markerOption.hasShow
                val weak = markerOption.weak
                weak?.let {
                    // Points the reused marker at the new entity, so taps and image callbacks see
                    // the current data.
                    it.`object`=markerItem
                }
                markerItem. weak= weak

                markerItem.remove=markerOption.remove
                // Redraws only when the entry was flagged removed, has no marker, or its marker is
                // already gone. Otherwise the existing marker stays as it is.
                if (markerItem.remove||markerItem.weak?.isRemoved!=false){
                    showItem(markerItem)
                }
            } else {
                showItem(markerItem)
            }
        }
        // Whatever is left in mListMarkers was not matched in this pass, so its markers are taken
        // off the map.
        deleteItems(mListMarkers)
        mListMarkers.clear()
    }
    private fun showItem( item : SeeMarkerEntity ,   needAnim:Boolean =true) {
        // Drops any marker the entity already holds, so each entity keeps at most one marker on
        // the map.
        val marker= item.weak
        if (marker!=null){
            marker.remove()
        }
        val latLng =  item.latlng
        val markerOptions = MarkerOptions()
        markerOptions.anchor(0.5f, 0.5f)
                .icon(  getBitmapDes(item, null))
                .position(latLng)
        val remove =mAMap.addMarker(markerOptions)
        remove.`object`=item
        if (needAnim) {
            remove.setAnimation(mADDAnimation)
            remove.startAnimation()
        }
        item.weak = remove
        item.remove = false
        // Fetches the image only when the icon came without a cached image.
        if (!item.hasShow) {
            showItemBitmap(item, WeakReference(item))
        }
    }
    private fun  showItemBitmap(item:SeeMarkerEntity,  weakMaker:WeakReference<SeeMarkerEntity>)
    {
        // Uses the first point's attachmentPath. A cluster with no points loads nothing.
        var item2=item.seerDatas.firstOrNull()
        item2?.let {
            PLog.e( "图片"+it.seerData.attachmentPath )
            Glide.with(mContext)
                    .load(it.seerData.attachmentPath)
                    .transform(GlideRoundTransform(6))
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(object : CustomTarget<Drawable>() {
                        override fun onLoadCleared(placeholder: Drawable?) {}
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            // The entity is held weakly, so a load that finishes after the entity
                            // is released does nothing.
                            val item = weakMaker.get()
                            if (item==null){
                                return;
                            }
                            val icon = item.weak
                            // Skips entities that deleteItems has flagged, so a marker already
                            // removed is not updated.
                            if (icon != null&&!item.remove) {
                                //图片加载成功后再刷新界面
                                icon.setIcon(getBitmapDes(item, resource))
                            }
                        }
                    }
                    )
        }

    }

    private fun assignClusters() {
        // Pending calculations are dropped before a new one is sent, so a burst of camera stops
        // leads to one pass.
        mIsCanceled = true
        mSignClusterHandler!!.removeMessages(CALCULATE_CLUSTER)
        mSignClusterHandler!!.sendEmptyMessage(CALCULATE_CLUSTER)
    }

    /**
     * 根据一个点获取距离内的聚合单位cluster
     *
     * @param clusterItem 点的位置
     * @return 聚合单位cluster
     */
    private fun getCluster(clusterItem: LatLng, clusters: List<SeeMarkerEntity>): SeeMarkerEntity? {
        for (cluster in clusters) {
            val clusterCenterPoint = cluster.latlng
            val distance = AMapUtils.calculateLineDistance(clusterItem, clusterCenterPoint)
            // 缩放到19级及以上不再聚合
            if (distance < mClusterDistance && mAMap.cameraPosition.zoom < 19) {
                return cluster
            }
        }
        return null
    }

            /**
     * 根据当前图层和Item数量获取Marker
     *
     * @return
     */

    fun getBitmapDes(clusters: SeeMarkerEntity,bitmap: Drawable?): BitmapDescriptor {
        // The view is inflated before the cache lookup, so it is created even when the cache
        // answers.
        val view = LayoutInflater.from(mContext).inflate(R.layout.activity_map_mark, null)
        var i =0
        clusters.seerDatas.forEach{
            i= i  +(it.seerData.count ?: 0)
        }
        val  key=clusters.key
        // A hit means an icon that already has an image, because only icons built with a drawable
        // are stored.
        var   lruCache = mLruCache.get(key)
        clusters.hasShow=true
        if (lruCache!=null)
        {
            return  lruCache
        }else{
            clusters.hasShow=false
        }
        var path=clusters.path
        val redNum = view.findViewById<TextView>(R.id.red_num)
        val redNum_big = view.findViewById<TextView>(R.id.red_num_big)
        val findViewById = view.findViewById<ImageView>(R.id.image_view)
        PLog.e("ClusterOverlay$i")
        redNum.text=UiUtils.getNum(i)
        val imageView = findViewById
        // Without an image the icon shows only the badge and is not cached, so a later call with
        // the drawable builds it again.
        if (bitmap==null) {
            // 图片未加载时不缓存
            return  BitmapDescriptorFactory.fromView(view)
        }
        imageView.setImageDrawable(bitmap)
        var  bitmapDescriptor=BitmapDescriptorFactory.fromView(view)
        mLruCache.put(key ,bitmapDescriptor)
        return bitmapDescriptor
    }

    /**
     * 根据当前图层和Item数量获取Marker
     *
     * @return
     */
    private fun getBitmapDes(cluster: Cluster): BitmapDescriptor {
        // Requires a non-empty clusterItems, because the image comes from the first item. The
        // badge is the sum of all counts.
        val view = LayoutInflater.from(mContext).inflate(R.layout.activity_map_mark, null)
        val items = cluster.clusterItems
        val redNum = view.findViewById<TextView>(R.id.red_num)
        var path = items[0].drawable
        var i =0
        items.forEach{ it->
            var  count:Int=it.count
            i+=count
        }
        redNum.text=i.toString()
        val findViewById = view.findViewById<ImageView>(R.id.image_view)
        val imageView = findViewById
        imageView.setImageDrawable(path)
        return BitmapDescriptorFactory.fromView(view)
    }

    /**
     * Called from MarkerHandler for UPDATE_SINGLE_CLUSTER. It replaces the icon of the cluster's
     * marker.
     */
    private fun updateCluster(cluster: Cluster) {
        cluster.marker.setIcon(getBitmapDes(cluster))
    }

    /**
     * 外部数据的清理
     */
    fun onDestroy() {

        if (mLruCache != null) {
            // Evicting runs entryRemoved for each cached descriptor.
            mLruCache.evictAll()
        }
        mIsCanceled = true
        netDisPose?.dispose()
        // Queued messages are cleared before the threads quit, so no clustering or icon update is
        // started afterwards.
        if (mSignClusterHandler != null) {
            mSignClusterHandler!!.removeCallbacksAndMessages(null)
        }
        if (mMarkerhandler != null) {
            mMarkerhandler!!.removeCallbacksAndMessages(null)
        }
        mSignClusterThread.quit()
        mMarkerHandlerThread.quit()
        deleteItems(mListMarkers)
        mListMarkers.clear()
        // Removes every marker held by cached points in all levels, then empties the lists.
        val iterator = saMap.valueIterator()
        if (iterator != null) {
            while (iterator.hasNext()) {
                val list = iterator.next()
                for (element in list) {
                    val icon = element .weak
                    if (icon==null){
                        continue
                    }
                    icon.remove()
                }
                list.clear();
            }
        }
    }

    /**
     * Buckets zoom by whole levels. Below 4 gives 0, 11.9 gives 8, and 12 or more gives 9, which
     * covers the keys that init puts into saMap.
     */
    fun getLevel(zoom: Float): Int {
        return if (zoom < 4) {
            0
        } else if (zoom < 5) {
            1
        } else if (zoom < 6) {
            2
        } else if (zoom < 7) {
            3
        } else if (zoom < 8) {
            4
        } else if (zoom < 9) {
            5
        } else if (zoom < 10) {
            6
        } else if (zoom < 11) {
            7
        } else if (zoom < 12) {
            8
        } else {
            9
        }
    }

    /**
     * Maps a character to a one-character string by subtracting its code from a fixed value.
     */
    fun getLevel(zoom: Char): String {
        return (106 - zoom.code).toChar().toString() + ""
    }

    init {
        // Holds up to 80 icon descriptors, keyed by cluster key, and hands the bitmap of each
        // evicted entry to recycleBitmap.
        mLruCache = object : LruCache<String, BitmapDescriptor>(80) {
            override fun entryRemoved(evicted: Boolean, key: String, oldValue: BitmapDescriptor?, newValue: BitmapDescriptor?) {
                if (oldValue != null) {
                    recycleBitmap(oldValue.bitmap)
                }
            }
        }
        this.mContext = context
        this.mAMap = amap
        mClusterSize = clusterSize
        this.vm=vm
        mPXInMeters = mAMap.scalePerPixel
        mClusterDistance = (mPXInMeters * mClusterSize).toDouble()
        // Registers itself for camera stops and marker taps, which drive every later pass.
        mAMap.setOnCameraChangeListener(this)
        mAMap.setOnMarkerClickListener(this)
        // Handlers must exist before assignClusters, and the level lists must be filled before the
        // first pass runs on the background thread.
        initThreadHandler()
        for (i in 0..9) {
            saMap.put(i, LinkedList())
        }
        assignClusters()
    }
}
