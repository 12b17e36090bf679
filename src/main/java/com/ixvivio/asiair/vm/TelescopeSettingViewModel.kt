/*
 * Backs a mount settings screen: it holds empty observable text fields for sky position, location,
 * time and altitude/azimuth, and fills five ViewPager2 carousels with fixed guide pages. Each
 * carousel pairs a lazily created ObservableArrayList with a lazily created SingleTypeAdapter
 * built over that same list object. initTelescopeSettingLayout fills four mount pagers and wires a
 * back button inside the given layout, and initAmfGuideLayout fills the AMF guide pager. Both
 * methods clear their lists before adding, so calling them again rebuilds the pages instead of
 * appending copies. Each pager gets its adapter before its indicator is attached.
 */
package com.ixvivio.asiair.vm

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.recyclerview.SingleTypeAdapter
import com.ixvivio.asiair.BR
import com.ixvivio.asiair.R
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.Vp2IndicatorView
import com.ixvivio.asiair.vm.entity.ItemAmfGuideEntity
import com.ixvivio.asiair.vm.entity.ItemTelescopeEntity
import com.ixvivio.asiair.vm.entity.MountInfoEntity

/**
 * The context supplies the strings, drawables and layout inflation for every adapter and page
 * below, so it must stay valid for as long as this view model is used.
 */
class TelescopeSettingViewModel(
    val context: Context,
    val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event>
): ViewModel() {
    /**
     * Each of these text fields starts as an empty string, and nothing in this class writes to
     * them, so their values come only from code that holds this view model.
     */
    var mRA = ObservableField("")
    val mDEC = ObservableField("")
    var mLat = ObservableField("")
    var mLng = ObservableField("")
    var mTime = ObservableField("")
    var mZone = ObservableField("")
    var mAlt = ObservableField("")
    var mAz = ObservableField("")

    /**
     * Mount info pages
     */
    val listVp0 by lazy {
        ObservableArrayList<MountInfoEntity>()
    }

    /**
     * This is the only adapter that also passes the view model itself to each page, so the mount
     * info layout can read the observable fields above.
     */
    val adapterVp0 by lazy {
        SingleTypeAdapter<MountInfoEntity>(
            context,
            R.layout.item_telesope_vp2_info,
            listVp0
        ).apply {
            setBindData { binding, item: MountInfoEntity ->
                binding.setVariable(BR.item, item)
                binding.setVariable(BR.vm, this@TelescopeSettingViewModel)
            }
        }
    }

    /**
     * Mount Connect Guide Page 1
     */
    val listVp1 by lazy {
        ObservableArrayList<ItemTelescopeEntity>()
    }
    /**
     * The three guide adapters share the item_telesope_vp2_p1 layout and differ only in the list
     * they show.
     */
    val adapterVp1 by lazy {
        SingleTypeAdapter<ItemTelescopeEntity>(
            context,
            R.layout.item_telesope_vp2_p1,
            listVp1
        ).apply {
            setBindData { binding, item: ItemTelescopeEntity ->
                binding.setVariable(BR.item, item)
            }
        }
    }

    /**
     * Mount Connect Guide Page 2
     */
    val listVp2 by lazy {
        ObservableArrayList<ItemTelescopeEntity>()
    }
    val adapterVp2 by lazy {
        SingleTypeAdapter<ItemTelescopeEntity>(
            context,
            R.layout.item_telesope_vp2_p1,
            listVp2
        ).apply {
            setBindData { binding, item: ItemTelescopeEntity ->
                binding.setVariable(BR.item, item)
            }
        }
    }

    /**
     * Mount Connect Guide Page 3
     */
    val listVp3 by lazy {
        ObservableArrayList<ItemTelescopeEntity>()
    }
    val adapterVp3 by lazy {
        SingleTypeAdapter<ItemTelescopeEntity>(
            context,
            R.layout.item_telesope_vp2_p1,
            listVp3
        ).apply {
            setBindData { binding, item: ItemTelescopeEntity ->
                binding.setVariable(BR.item, item)
            }
        }
    }

    /**
     * The given view must contain every id looked up here; if one is missing, findViewById returns
     * null and the first call on that view throws.
     */
    fun initTelescopeSettingLayout(view: RelativeLayout) {
        // The back button only hides the learn layout; it does not touch any list or pager state.
        view.findViewById<ImageButton>(R.id.amf_learn_back_iv).setOnClickListener {
            view.findViewById<View>(R.id.amf_learn_layout).visibility = View.GONE
        }

        val vp0 = view.findViewById<ViewPager2>(R.id.vp_mount0)
        val tl0 = view.findViewById<Vp2IndicatorView>(R.id.tab_layout0)
        // The list is cleared first so that repeated calls keep exactly two mount info pages,
        // built from the values 0 and 1.
        listVp0.clear()
        listVp0.add(MountInfoEntity(0))
        listVp0.add(MountInfoEntity(1))

        // The adapter is set before attaching the indicator so the indicator is bound to a pager
        // that already has its pages.
        vp0.adapter = adapterVp0
        tl0.attachToViewPager2(vp0)

        val vp1 = view.findViewById<ViewPager2>(R.id.vp_mount1)
        val tl1 = view.findViewById<Vp2IndicatorView>(R.id.vp_tab_layout1)
        listVp1.clear()
        // The cable guide has three pages: USB, RS232 and EQDIR. Each page's picture is picked by
        // Utils.isChineseEnv, so a Chinese environment gets the _cn drawable and any other gets
        // _en, while titles and content come from localized string resources.
        listVp1.add(
            ItemTelescopeEntity(
                0,
                title = context.getString(R.string.mount_connect_guide_cables_usb),
                img = if (Utils.isChineseEnv(context)) R.drawable.z_tele_vp1_p1_cn else R.drawable.z_tele_vp1_p1_en,
                content = context.getString(R.string.mount_connect_guide_cables_usb_content),
            )
        )
        listVp1.add(
            ItemTelescopeEntity(
                0,
                title = context.getString(R.string.mount_connect_guide_cables_rs232),
                img = if(Utils.isChineseEnv(context)) R.drawable.z_tele_vp1_p2_cn else R.drawable.z_tele_vp1_p2_en,
                content = context.getString(R.string.mount_connect_guide_cables_rs232_content),
            )
        )
        listVp1.add(
            ItemTelescopeEntity(
                0,
                title = context.getString(R.string.mount_connect_guide_cables_eqdir),
                img = if(Utils.isChineseEnv(context)) R.drawable.z_tele_vp1_p3_cn else R.drawable.z_tele_vp1_p3_en,
                content = context.getString(R.string.mount_connect_guide_cables_eqdir_content),
            )
        )
        vp1.adapter = adapterVp1
        tl1.attachToViewPager2(vp1)

        // The network guide has two pages, Wi-Fi and RJ45, and uses the same language-based
        // picture choice as the cable guide.
        val vp2 = view.findViewById<ViewPager2>(R.id.vp_mount2)
        val tl2 = view.findViewById<Vp2IndicatorView>(R.id.tab_layout2)
        listVp2.clear()
        listVp2.add(
            ItemTelescopeEntity(
                0,
                title = context.getString(R.string.mount_connect_guide_network_wifi),
                img = if(Utils.isChineseEnv(context)) R.drawable.z_tele_vp2_p1_cn else R.drawable.z_tele_vp2_p1_en,
                content = context.getString(R.string.mount_connect_guide_network_wifi_content),
            )
        )
        listVp2.add(
            ItemTelescopeEntity(
                0,
                title = context.getString(R.string.mount_connect_guide_network_rj45),
                img = if(Utils.isChineseEnv(context)) R.drawable.z_tele_vp2_p2_cn else R.drawable.z_tele_vp2_p2_en,
                content = context.getString(R.string.mount_connect_guide_network_rj45_content),
            )
        )
        vp2.adapter = adapterVp2
        tl2.attachToViewPager2(vp2)

        // The Bluetooth guide holds a single page. Its pager is still paired with an indicator
        // like the others.
        val vp3 = view.findViewById<ViewPager2>(R.id.vp_mount3)
        val tl3 = view.findViewById<Vp2IndicatorView>(R.id.tab_layout3)
        listVp3.clear()
        listVp3.add(
            ItemTelescopeEntity(
                0,
                title = context.getString(R.string.mount_connect_guide_ble_asimount),
                img = if(Utils.isChineseEnv(context)) R.drawable.z_tele_vp3_p1_cn else R.drawable.z_tele_vp3_p1_en,
                content = context.getString(R.string.mount_connect_guide_ble_asimount_content),
            )
        )
        vp3.adapter = adapterVp3
        tl3.attachToViewPager2(vp3)
    }

    /**
     * Fills the AMF guide pager with four text-only pages. The view must contain amf_guide_vp and
     * amf_guide_indicator.
     */
    fun initAmfGuideLayout(view: RelativeLayout) {
        val amfGuideVp = view.findViewById<ViewPager2>(R.id.amf_guide_vp)
        val indicator = view.findViewById<Vp2IndicatorView>(R.id.amf_guide_indicator)
        // Clearing first keeps the guide at exactly four pages, however many times this method
        // runs.
        amfGuideList.clear()
        amfGuideList.add(
            ItemAmfGuideEntity(
                pair = Pair(
                    context.getString(R.string.mount_amf_guide_what_is_amf_title),
                    context.getString(R.string.mount_amf_guide_what_is_amf_content)
                )
            )
        )
        // The second page is the only one that fills all three title/content pairs. The other
        // pages set only pair, so pair2 and pair3 must have defaults in ItemAmfGuideEntity.
        amfGuideList.add(
            ItemAmfGuideEntity(
                pair = Pair(
                    context.getString(R.string.mount_amf_guide_what_is_merdian_title),
                    context.getString(R.string.mount_amf_guide_what_is_merdian_content)
                ),
                pair2 = Pair(
                    context.getString(R.string.mount_amf_guide_why_need_amf_title),
                    context.getString(R.string.mount_amf_guide_why_need_amf_content)
                ),
                pair3 = Pair(
                    context.getString(R.string.mount_amf_guide_how_to_amf_title),
                    context.getString(R.string.mount_amf_guide_how_to_amf_content)
                ),
            )
        )
        amfGuideList.add(
            ItemAmfGuideEntity(
                pair = Pair(
                    context.getString(R.string.mount_amf_guide_set_stop_track_title),
                    context.getString(R.string.mount_amf_guide_set_stop_track_content)
                )
            )
        )
        amfGuideList.add(
            ItemAmfGuideEntity(
                pair = Pair(
                    context.getString(R.string.mount_amf_guide_set_start_time_title),
                    context.getString(R.string.mount_amf_guide_set_start_time_content)
                )
            )
        )
        amfGuideVp.adapter = amfGuideAdapter
        indicator.attachToViewPager2(amfGuideVp)
    }

    /**
     * This list is declared after the method that uses it, but because it is lazy it is created on
     * first access, which normally happens in initAmfGuideLayout.
     */
    val amfGuideList by lazy {
        ObservableArrayList<ItemAmfGuideEntity>()
    }
    /**
     * The adapter is built over amfGuideList, so the pages it shows are exactly the entries
     * initAmfGuideLayout puts in that list.
     */
    val amfGuideAdapter by lazy {
        SingleTypeAdapter<ItemAmfGuideEntity>(
            context,
            R.layout.item_amf_guide,
            amfGuideList
        ).apply {
            setBindData { binding, item: ItemAmfGuideEntity ->
                binding.setVariable(BR.item, item)
            }
        }
    }
}
