/*
 * Shows a detail screen for one sky object, found by the id passed in the launching intent.
 * onCreate reads the object through DbController, wraps it in StarObject and hands it to load2UI;
 * if no object is found, it leaves the screen instead. load2UI builds a block of text from the
 * database record one line at a time, then sets the name, type and image credit and loads the
 * picture. Tapping the picture, or calling goBack, closes the screen.
 */
package com.ixvivio.asiair.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.StarObject
import com.ixvivio.asiair.model.repository.greebdao.DbController
import com.ixvivio.asiair.util.Utils

class BigImageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature has to be requested before any content is set, so this call comes
        // before super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_display_image)
        // A missing extra gives 0, which is looked up like any other id; if the lookup returns
        // null, the user is sent back.
        val objectId = intent.getLongExtra("object_id", 0)
        val dbObject = DbController.getInstance(this)?.getObjectById(objectId)
        if(dbObject != null) {
            val starObject = StarObject(dbObject)
            load2UI(starObject)
        }
        else{
            // 当前星体丢失了，返回上一级
            onBackPressed()
        }
        // The listener is attached in both branches, even after onBackPressed has been called.
        findViewById<ImageView>(R.id.image_view).setOnClickListener { onBackPressed() }
    }

    private fun load2UI(item: StarObject) {
        findViewById<TextView>(R.id.star_name).text = item.objectNameString
        // Each line is a localized label followed by its value and a newline, so the finished text
        // ends with a newline.
        val detailInfo = StringBuffer()
        val record = item.starDBRecord
        if (record.remark != null) {
            detailInfo.append(getString(R.string.aliases) + record.remark)
            detailInfo.append("\n")
        }

        // Only STAR_M objects get the discoverer and discovery date lines; the date uses the CN or
        // EN field, chosen by Constants.isChineseEnv.
        if (record.category == Constants.STAR_M) { // M 类天体,深空天体
            detailInfo.append(getString(R.string.discoverer) + record.discoverer) // 发现者
            detailInfo.append("\n")
            detailInfo.append(getString(R.string.discover_date) + if(Constants.isChineseEnv) record.dYearCN else record.dYearEN) // 发现时间
            detailInfo.append("\n")
        }
        detailInfo.append(getString(R.string.str_ra_symbol) + item.raJnowStr) // 赤经当前时间
        detailInfo.append("\n")
        detailInfo.append(getString(R.string.str_dec_symbol) + item.decJnowStr) // 赤纬当前时间
        detailInfo.append("\n")
        // The magnitude stays the localized "unknown" text unless vmag is present, in which case
        // Utils.formatDoubleMax2Digit formats it.
        var mag = getString(R.string.unknown)
        if (record.vmag != null) {
            mag = Utils.formatDoubleMax2Digit(record.vmag)
        }
        detailInfo.append(getString(R.string.visual_mag) + mag) // 视星等
        detailInfo.append("\n")
        var size = record.sizeString
        // TextUtils.isEmpty treats null and "" the same way, so both show as unknown.
        if (TextUtils.isEmpty(size)) {
            size = getString(R.string.unknown)
        }
        detailInfo.append(getString(R.string.star_size) + size) // 大小
        detailInfo.append("\n")
        if (record.con != null) {
            val constellation = record.con.lowercase()
            // The string resource is found by a name built from the lowercased code; for example,
            // a con of "And" looks up "constellation_and". Brightness and shape below use the same
            // pattern with their own prefixes.
            val constellationResId = resources.getIdentifier(
                "constellation_$constellation",
                "string",
                packageName
            )
            detailInfo.append(getString(R.string.star_constellation) + getString(constellationResId))
            detailInfo.append("\n")
        }
        if (record.brightness != null) {
            val brightness = record.brightness.lowercase()
            val brightnessResId = resources.getIdentifier(
                "brightness_$brightness",
                "string",
                packageName
            )
            detailInfo.append(getString(R.string.star_brightness) + getString(brightnessResId))
            detailInfo.append("\n")
        }
        if (record.shape != null) {
            val shape = record.shape.lowercase()
            val shapeResId =
                resources.getIdentifier("shape_$shape", "string", packageName)
            detailInfo.append(getString(R.string.star_shape) + getString(shapeResId))
            detailInfo.append("\n")
        }
        if (record.diameter != null) {
            detailInfo.append(getString(R.string.star_diameter) + record.diameter)
            detailInfo.append("\n")
        }
        if (record.mass != null) {
            detailInfo.append(getString(R.string.star_mass) + record.mass)
            detailInfo.append("\n")
        }
        // The info view is set once, after every optional line has been appended.
        findViewById<TextView>(R.id.tv_info).text = detailInfo.toString()
        findViewById<TextView>(R.id.star_type).text = item.getStarTypeStr(this)

        // The credit line is written only when imgC is non-null; otherwise the view keeps whatever
        // text the layout gives it.
        if (item.starDBRecord.imgC_AIR != null) {
            findViewById<TextView>(R.id.star_img_info).text =
                getString(R.string.image_credit_and_copyrights) + item.starDBRecord.imgC_AIR
        }
        // 加载天体图片
        Utils.loadObjectImage(this, findViewById(R.id.image_view), item)
    }

    /**
     * The View parameter lets this method act as a click handler; the view itself is not used.
     */
    fun goBack(v: View) {
        onBackPressed()
    }

}
