/*
 * Shows stargazing spots as markers on an AMap map and refreshes them each time the camera stops
 * moving. calculateClusters keeps spots per zoom level in saMap. It first redraws the stored spots
 * inside the visible bounds, then asks the API for those bounds and merges the reply into the
 * level list before drawing again. showItems reuses markers that are still on the map, adds new
 * ones through showItem and removes the rest. Icons are inflated views from getBitmapDes, first
 * drawn without a photo and redrawn once Glide loads the spot image; finished icons are kept in
 * mLruCache.
 */
package com.ixvivio.community.view.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.LruCache
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.util.valueIterator
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.animation.AlphaAnimation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import com.ixvivio.community.R
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.jsonapi.StargazingSpotsType
import com.ixvivio.community.model.entity.StarSpotTypeEntity
import com.drabenix.astronet.view.GlideRoundTransform
import com.ixvivio.community.vm.base.BaseSetVm
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import moe.banana.jsonapi2.ArrayDocument
import java.lang.ref.WeakReference
import java.util.LinkedList

class PointOverlay(private val mAMap: AMap, private val mContext: Context, private val vm: BaseSetVm) :
    AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    /**
     * Holds up to 80 finished icons keyed by the spot id as an Int; getBitmapDes only puts icons
     * built with a loaded image here.
     */
    val mLruCache = object : LruCache<Int, BitmapDescriptor>(80) {
        override fun entryRemoved(
            evicted: Boolean,
            key: Int,
            oldValue: BitmapDescriptor,
            newValue: BitmapDescriptor
        ) {
            // Both evicted and replaced descriptors hand their bitmap to recycleBitmap, which only
            // recycles on very old API levels.
            recycleBitmap(oldValue.bitmap)
        }
    }

    // 按缩放层级缓存的观星点
    private val saMap: SparseArray<MutableList<StarSpotTypeEntity>> = SparseArray()
    private var onclick: SpotClickListener? = null
    /**
     * Entities drawn by the last showItems pass. The next pass takes matching entries out to reuse
     * their markers, deletes the rest and then clears the list; calculateClusters refills it right
     * after.
     */
    private val mListMarkers: MutableList<StarSpotTypeEntity> = LinkedList<StarSpotTypeEntity>()
    /**
     * One fade from 0.8 to full alpha, shared by every marker that showItem adds with first set to
     * true.
     */
    private val mADDAnimation = AlphaAnimation(0.8f, 1f)

    /**
     * Set by onDestroy; it stops new image loads and keeps late Glide results from touching
     * markers.
     */
    var isdestory = false
    private var lastLevel = -1
    override fun onCameraChange(cameraPosition: CameraPosition?) {
    }

    /**
     * Recalculation is routed through an Observable bound to the view model's lifecycle rather
     * than called directly.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        vm.apply {
            Observable.just(1)
                .compose(rxLifeBase.bindToLifecycle())
                .subscribe {
                    calculateClusters()
                }
        }
    }

    /**
     * Request for the current bounds; it is disposed before each new request so only the latest
     * bounds get merged.
     */
    var netDisPose: Disposable? = null

    private fun calculateClusters() {
        val visibleRegion = mAMap.projection.visibleRegion
        val latLngBounds = visibleRegion.latLngBounds
        val cameraPosition = mAMap.cameraPosition
        // For example, zoom 7.5 gives level 4.
        val level = getLevel(cameraPosition.zoom)
        var listLevel =
            saMap[level] ?: LinkedList<StarSpotTypeEntity>().apply {
                saMap.setValueAt(level, this)
            }

        // Shows what is already stored for this level at once, without waiting for the network;
        // distinctBy keeps the first entry per id.
        val markerS = listLevel.filter {
            latLngBounds.contains(LatLng(it.seerData.latitude, it.seerData.longitude))
        }.distinctBy {
            it.seerData.id
        }.toMutableList()

        showItems(markerS, level)
        mListMarkers.addAll(markerS)
        lastLevel = level

        netDisPose?.dispose()

        // Both corners are sent as "longitude,latitude", southwest first.
        val markPointMap = ApiClient.getInstance().jsonApiService.getMarkPointMap(
            "${latLngBounds.southwest.longitude},${latLngBounds.southwest.latitude}",
            "${latLngBounds.northeast.longitude},${latLngBounds.northeast.latitude}"
        )

        // The error handler is empty, so on failure the markers drawn from stored data stay as
        // they are.
        netDisPose = vm.setData(markPointMap, {
            (it.body() as ArrayDocument<StargazingSpotsType>?)?.let {
                // Stored spots in the current bounds; whatever is still here after the loop was
                // not in the reply.
                val oldOne = listLevel.filter {
                    latLngBounds.contains(LatLng(it.seerData.latitude, it.seerData.longitude))
                }.toMutableList()
                val markers = ArrayList<StarSpotTypeEntity>()

                // 查找已有的观星点
                for (i in it) {
                    // Reuses the stored entity when its key equals the returned id, so it keeps
                    // its marker and icon state.
                    val dd = oldOne.firstOrNull { it.key == i.id }
                    if (dd == null) {
                        val latLng = LatLng(i.latitude, i.longitude)
                        markers.add(StarSpotTypeEntity(i, latLng, level))
                    } else {
                        markers.add(dd)
                        oldOne.remove(dd)
                        // Taken out here so the addAll below puts it back at the front with the
                        // new spots.
                        listLevel.remove(dd)
                    }
                }

                // 清理旧观星点数据
                for (i in oldOne) {
                    listLevel.remove(i)
                }

                // 添加新观星点
                listLevel.addAll(0, markers)
                val markerSS = ArrayList(markers)

                // mListMarkers still holds the first pass's entities, so spots already on the map
                // keep their markers.
                showItems(markerSS, level)
                mListMarkers.addAll(markerSS)
            }
        }, onError = {})
    }

    private fun showItems(
        arrayList: List<StarSpotTypeEntity?>?,
        level: Int
    ) {
        for (i1 in arrayList.orEmpty()) {
            i1?.apply {
                // Builds the crop URL once. For example "a.jpg" becomes "a.jpg?imageMogr2/…",
                // "a.jpg?x=1" gets "&imageMogr2/…", and a URL ending in "&" gets the suffix added
                // directly.
                if (path.isNullOrEmpty()) {
                    path = seerData?.attachments?.get(seerData.document)?.url?.let {
                        when {
                            it.endsWith("&") -> {
                                "${it}imageMogr2/gravity/center/crop/243x168"
                            }
                            it.contains("?") -> {
                                "${it}&imageMogr2/gravity/center/crop/243x168"
                            }
                            else -> {
                                "${it}?imageMogr2/gravity/center/crop/243x168"
                            }
                        }
                    } ?: ""
                }
            }

            // Id of the spot, or an empty string when any step is null.
            val key = i1?.seerData?.id.orEmpty()

            val oldOne = mListMarkers.firstOrNull { it.seerData.id == key }
            if (oldOne != null) {
                mListMarkers.remove(oldOne)
            }

            if (oldOne == null) {
                i1?.apply {
                    this.key = key
                    showItem(this)
                }
            } else {
                i1?.apply {
                    this.key = key
                    this.hasShow = oldOne.hasShow
                    this.weak = oldOne.weak
                    // Rebinds the existing marker to the new entity, so onMarkerClick receives the
                    // current object.
                    oldOne.weak?.apply {
                        setObject(i1)
                    }
                    this.remove = oldOne.remove

                    // 复用仍在地图上的 marker
                    if (!remove && weak?.isRemoved == false) {
                        return@apply
                    }

                    showItem(i1)
                }
            }
        }

        // Anything left here was on the map but is not in this pass, so its marker is removed.
        deleteItems(mListMarkers)
        mListMarkers.clear()
    }

    /**
     * Marks each entity removed and detaches its marker before removing it; entities already
     * marked are skipped, so no marker is removed twice.
     */
    private fun deleteItems(arrayList: List<StarSpotTypeEntity?>?) {
        arrayList?.map {
            if (it?.remove == true) {
                null
            } else {
                it?.remove = true
                val marker = it?.weak
                it?.weak = null
                marker
            }
        }?.filterNotNull()?.forEach {
            it.remove()
        }
    }

    /**
     * Replaces any old marker of the entity with a new one at latlng, carrying the entity as its
     * object.
     */
    private fun showItem(startSpotSer: StarSpotTypeEntity, first: Boolean = true) {
        startSpotSer.apply {
            weak?.apply {
                remove()
            }
            val latlng = latlng
            val markerOptions = MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(getBitmapDes(this, null))
                .position(latlng)
            val addMarker = mAMap.addMarker(markerOptions)
                .apply {
                    setObject(startSpotSer)
                }
            if (first) {
                addMarker.setAnimation(mADDAnimation)
                addMarker.startAnimation()
            }
            weak = addMarker
            remove = false
            // hasShow is true only when getBitmapDes returned a cached icon, so no image load is
            // needed.
            if (!hasShow) {
                showItemBitmap(this, WeakReference(this))
            }
        }
    }

    private fun showItemBitmap(startSpotSer: StarSpotTypeEntity, weakMaker: WeakReference<StarSpotTypeEntity>) {
        if (isdestory) {
            return
        }
        Glide.with(mContext)
            .load(startSpotSer.path)
            .transform(GlideRoundTransform(6))
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // Only a weak reference is held, so a collected entity simply gets no icon
                    // update.
                    weakMaker.get()?.apply entity@{
                        weak?.apply {
                            // Skips markers detached by deleteItems or left behind after
                            // onDestroy.
                            if (!isdestory && !remove) {
                                setIcon(getBitmapDes(this@entity, resource))
                            }
                        }
                    }
                }
            })
    }

    internal fun getBitmapDes(clusters: StarSpotTypeEntity, bitmap: Drawable?): BitmapDescriptor {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.activity_map_starspot_mark, null)
        val imageView = inflate.findViewById<ImageView>(R.id.image_view)
        val redNum = inflate.findViewById<ShapeableImageView>(R.id.red_num)
        val rlTop = inflate.findViewById<RelativeLayout>(R.id.rl_top)
        val imgBottom = inflate.findViewById<ImageView>(R.id.img_bottom)
        val num = clusters.seerData.id

        // Ids that are not integers all share key 0.
        val key = num.toIntOrNull()?:0
        val get = mLruCache.get(key)
        // Set before returning a cache hit and reset otherwise, which tells showItem whether to
        // start an image load.
        clusters.hasShow = true
        if (get != null) {
            return get
        }
        clusters.hasShow = false

        // Types 2 to 6 pick matching badge, top background and bottom shape; type 1 hides the
        // badge; other values keep the layout defaults.
        when(clusters.seerData.typex){
            1->{
                redNum.visibility = View.GONE
            }
            2->{
                redNum.setImageResource(R.drawable.com_type2_top_tips)
                rlTop.setBackgroundResource(R.drawable.shape_corner_radius_8_red)
                imgBottom.setImageResource(R.drawable.com_svg_map_square_red)

            }
            3->{
                redNum.setImageResource(R.drawable.com_type3_top_tips)
                rlTop.setBackgroundResource(R.drawable.shape_corner_radius_8_orange)
                imgBottom.setImageResource(R.drawable.com_svg_map_square_orange)
            }
            4->{
                redNum.setImageResource(R.drawable.com_type4_top_tips)
                rlTop.setBackgroundResource(R.drawable.shape_corner_radius_8_green)
                imgBottom.setImageResource(R.drawable.com_svg_map_square_green)
            }
            5->{
                redNum.setImageResource(R.drawable.com_type5_top_tips)
                rlTop.setBackgroundResource(R.drawable.shape_corner_radius_8_blue)
                imgBottom.setImageResource(R.drawable.com_svg_map_square_blue)
            }
            6->{
                redNum.setImageResource(R.drawable.com_type6_top_tips)
                rlTop.setBackgroundResource(R.drawable.shape_corner_radius_8_cn_red)
                imgBottom.setImageResource(R.drawable.com_svg_map_square_cn_red)
            }
        }

        // 图片未加载时不缓存
        if (bitmap==null) {
            return BitmapDescriptorFactory.fromView(inflate)
        } else {
            imageView.setImageDrawable(bitmap)
            return BitmapDescriptorFactory.fromView(inflate).apply {
                mLruCache.put(key, this)
            }
        }
    }

    /**
     * Always consumes the click; with no listener set, nothing else happens.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val simpleOnClick = onclick

        simpleOnClick ?: return true
        // Every marker added by showItem carries its entity as its object.
        val cluster = marker.`object` as StarSpotTypeEntity
        simpleOnClick.onClick(marker, cluster)

        return true
    }

    fun setOnclick(onclick: SpotClickListener?) {
        this.onclick = onclick
    }

    /**
     * Clears the icon cache and removes every marker held in the level lists, then empties those
     * lists.
     */
    fun onDestroy() {
        mLruCache.evictAll()

        isdestory = true
        saMap.valueIterator().forEach {
            it.forEach {
                it.weak?.remove()
            }
            it.clear()
        }
    }

    private fun recycleBitmap(value: Bitmap?) {
        if (value == null) {
            return
        }
        // On API levels above GINGERBREAD_MR1 the bitmap is left alone.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            return
        }

        if (!value.isRecycled) {
            value.recycle()
        }
    }

    // 按缩放级别划分层级
    private fun getLevel(float: Float): Int {
        // For example, zoom 3.9 gives 0, 11.2 gives 8, and 12 or more gives 9.
        return when {
            float < 4 -> 0
            float < 5 -> 1
            float < 6 -> 2
            float < 7 -> 3
            float < 8 -> 4
            float < 9 -> 5
            float < 10 -> 6
            float < 11 -> 7
            float < 12 -> 8
            else -> 9
        }
    }

    /**
     * Registers for camera and marker events and creates lists for levels 0 to 9, so saMap[level]
     * is found for every getLevel result; it then runs a first calculation.
     */
    init {
        mAMap.setOnCameraChangeListener(this@PointOverlay)
        mAMap.setOnMarkerClickListener(this@PointOverlay)
        for (i in 0 until 10) {
            saMap.put(i, LinkedList<StarSpotTypeEntity>())
        }
        Observable.just(1).compose(vm.rxLifeBase.bindToLifecycle())
            .subscribe {
                calculateClusters()
            }
    }

}
