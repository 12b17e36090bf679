/*
 * Shows a bottom sheet that walks the user through picking a country, then a province, then a
 * city, all read from a JSON asset. onCreate runs in a fixed order: it binds the views, attaches
 * the adapters, then loads the data and opens the domestic page. Each adapter wraps one of the
 * mutable lists below and shares it with this class. Choosing an entry clears the next list,
 * refills it in place and notifies its adapter. The registered OnCityPickListener gets the three
 * names once a level has no children or a city is tapped, and then the popup dismisses itself.
 */
package com.ixvivio.community.view.pop

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BottomPopupView
import com.ixvivio.community.R
import com.ixvivio.community.city.BigAddress
import com.ixvivio.community.util.AppUtil
import com.ixvivio.community.util.yyUtil.CommonUtil
import com.ixvivio.community.view.adapter.AddressCityAdapter
import com.ixvivio.community.view.adapter.AddressForeignAdapter
import com.ixvivio.community.view.adapter.AddressProvinceAdapter
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * A level counts as final when its c list is null or empty, so the pick can end at country,
 * province or city depending on the data.
 */
class ChooseCityPopView(context: Context) : BottomPopupView(context) {
    var mContext = context
    /**
     * Holds every parsed entry in file order, and the position passed to chooseCountry indexes
     * this list.
     */
    private val allDataList = mutableListOf<BigAddress>()
    /**
     * Holds the same entries minus those matching the China string; it is the backing list of
     * foreignAdapter, so its indices are shifted against allDataList.
     */
    private val countryList = mutableListOf<BigAddress>()
    /**
     * The adapters keep references to these lists, so they must be cleared and refilled in place,
     * never reassigned, or the adapters would keep showing stale data.
     */
    private val provinceList = mutableListOf<BigAddress.CDTO>()
    private val cityList = mutableListOf<BigAddress.CDTO.CDTOl>()
    private val foreignAdapter = AddressForeignAdapter(countryList)
    private val provinceAdapter = AddressProvinceAdapter(provinceList)
    private val cityAdapter = AddressCityAdapter(cityList)
    var callBack: ((String) -> Unit)? = null
    private var myOnCityPickListener: OnCityPickListener? = null
    private var country: String? = null//选择的国家
    private var province: String? = null//选择的省
    private var city: String? = null//选择的市
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_city_select
    }

    /**
     * The order matters: initView must run first so initAdapter finds non-null RecyclerViews, and
     * initData runs last because it calls init2ChoosePage, which updates the views and adapters.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initAdapter()
        initData()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // If the asset read fails, getLogJson returns whatever it gathered, possibly an empty
        // string, and that is what gets parsed.
        val tempJson = getLogJson(mContext, "city.json")
        // The anonymous TypeToken subclass keeps the generic List<BigAddress> type at runtime so
        // Gson can build BigAddress elements.
        val cityList: List<BigAddress> =
            CommonUtil.fromToJson(tempJson, object : TypeToken<List<BigAddress>>() {}.type)
        allDataList.clear()
        countryList.clear()
        // An entry is left out of countryList when either its English or its Chinese name equals
        // this localized string, but it still stays in allDataList.
        val china = mContext.getString(R.string.com_city_choose_type_china)
        // indexTag is set only on the first entry of each run sharing the same first letter of en;
        // for example "Albania", "Algeria", "Bahamas" get "A", nothing, "B".
        for ((index, bigAddress) in cityList.withIndex()) {
            val tag: String = bigAddress.en.first().toString()
            if (index == 0) bigAddress.indexTag = tag
            else if (index > 0) {
                if (cityList[index - 1].en.first().toString() != tag)
                    bigAddress.indexTag = tag
            }
            allDataList.add(bigAddress)
            if (bigAddress.en != china && bigAddress.cn != china)
                countryList.add(bigAddress)
        }
        //默认显示中国
        init2ChoosePage(true)
    }

    private var rvForeign: RecyclerView? = null
    private var rvProvince: RecyclerView? = null
    private var rvCity: RecyclerView? = null
    private var btnForeign: TextView? = null
    private var tagForeign: View? = null
    private var btnInland: TextView? = null
    private var tagInland: View? = null
    private var tvTip: TextView? = null

    private var llResCountry: LinearLayout? = null
    private var tvResCountry: TextView? = null
    private var ivResCountry: ImageView? = null
    private var llResProvince: LinearLayout? = null
    private var tvResProvince: TextView? = null
    private var ivResProvince: ImageView? = null
    private var llResCity: LinearLayout? = null
    private var tvResCity: TextView? = null
    private var ivResCity: ImageView? = null
    private fun initView() {
        rvForeign = findViewById(R.id.rv_foreign)
        rvProvince = findViewById(R.id.rv_province)
        rvCity = findViewById(R.id.rv_city)
        btnForeign = findViewById(R.id.btn_foreign)
        tagForeign = findViewById(R.id.tag_foreign)
        btnInland = findViewById(R.id.btn_inland)
        tagInland = findViewById(R.id.tag_inland)
        tvTip = findViewById(R.id.tv_tip)
        llResCountry = findViewById(R.id.lay_country)
        tvResCountry = findViewById(R.id.tv_res_country)
        ivResCountry = findViewById(R.id.iv_res_country)
        llResProvince = findViewById(R.id.lay_province)
        tvResProvince = findViewById(R.id.tv_res_province)
        ivResProvince = findViewById(R.id.iv_res_province)
        llResCity = findViewById(R.id.lay_city)
        tvResCity = findViewById(R.id.tv_res_city)
        ivResCity = findViewById(R.id.iv_res_city)
        findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            dismiss()
        }
        btnForeign?.setOnClickListener {
            init2ChoosePage(false)
        }
        btnInland?.setOnClickListener {
            init2ChoosePage(true)
        }
    }

    /**
     * true selects the domestic tab and false the foreign tab. The country assigned in the true
     * branch is replaced at once by chooseCountry(0) with the localized name of allDataList[0].
     */
    private fun init2ChoosePage(boolean: Boolean) {
        if (boolean) {//选择中国
            country = mContext.getString(R.string.com_city_choose_type_china)
            tagForeign?.visibility = View.GONE
            tagInland?.visibility = View.VISIBLE
            rvForeign?.visibility = View.GONE
            rvProvince?.visibility = View.VISIBLE
            rvCity?.visibility = View.GONE
            chooseCountry(0)
        } else {//选择国外
            tagForeign?.visibility = View.VISIBLE
            tagInland?.visibility = View.GONE
            rvForeign?.visibility = View.VISIBLE
            rvProvince?.visibility = View.GONE
            rvCity?.visibility = View.GONE
            // The foreign branch clears any earlier selection and hides all three summary rows, so
            // the summary only reappears once a country is tapped in rvForeign.
            country = ""
            province = ""
            city = ""
            tvResCountry?.text = ""
            tvResProvince?.text = province
            tvResCity?.text = city
            llResCountry?.visibility = View.GONE
            llResProvince?.visibility = View.GONE
            llResCity?.visibility = View.GONE
        }

    }

    /**
     * Starting a new country always discards the province and city, so a completion fired from
     * here reports both as empty strings.
     */
    private fun chooseCountry(position: Int) {//选了国家，但是还没选完
        country =
            if (AppUtil.isChineseEnv(context)) allDataList[position].cn else allDataList[position].en
        province = ""
        city = ""
        tvResCountry?.text = country
        tvResProvince?.text = province
        tvResCity?.text = city
        llResCountry?.visibility = View.VISIBLE
        llResProvince?.visibility = View.GONE
        llResCity?.visibility = View.GONE
        rvForeign?.visibility = View.GONE
        rvProvince?.visibility = View.GONE
        rvCity?.visibility = View.GONE
        // With no lower level, the pick completes right here, and the listener runs before
        // dismiss.
        if (allDataList[position].c == null || allDataList[position].c.size <= 0) {//如果没有下一级，就直接完成
            ivResCountry?.setImageResource(R.drawable.nicelogo)
            myOnCityPickListener?.onComplete(country, province, city)
            dismiss()
        } else {
            tvTip?.text = mContext.getString(R.string.com_city_choose_tip_province)
            ivResCountry?.setImageResource(R.drawable.select_brand_0)
            ivResProvince?.setImageResource(R.drawable.select_brand_2)
            llResProvince?.visibility = View.VISIBLE

            provinceList.clear()
            val bigCityList = allDataList[position].c
            // Uses the same first-letter tagging as initData, but over this country's provinces,
            // so each list gets its own letter headers.
            for ((index, bigAddress) in bigCityList.withIndex()) {
                val tag: String = bigAddress.en.first().toString()
                if (index == 0) bigAddress.indexTag = tag
                else if (index > 0) {
                    if (bigCityList[index - 1].en.first().toString() != tag)
                        bigAddress.indexTag = tag
                }
            }
            provinceList.addAll(bigCityList)
            // A full notify is needed because the list was cleared and refilled in place, and its
            // size may have changed.
            provinceAdapter.notifyDataSetChanged()
            rvProvince?.visibility = View.VISIBLE
        }
    }

    /**
     * Mirrors chooseCountry one level down: it keeps the chosen country, clears the city, and
     * either completes at once or fills cityList from the province's c list.
     */
    private fun chooseProvince(position: Int) {//选了省，但是还没选完
        province =
            if (AppUtil.isChineseEnv(context)) provinceList[position].cn else provinceList[position].en
        city = ""
        tvResCountry?.text = country
        tvResProvince?.text = province
        tvResCity?.text = city
        llResCountry?.visibility = View.VISIBLE
        llResProvince?.visibility = View.VISIBLE
        llResCity?.visibility = View.GONE
        rvForeign?.visibility = View.GONE
        rvProvince?.visibility = View.GONE
        rvCity?.visibility = View.GONE
        if (provinceList[position].c == null || provinceList[position].c.size <= 0) {//如果没有下一级，就直接完成
            ivResProvince?.setImageResource(R.drawable.nicelogo)
            myOnCityPickListener?.onComplete(country, province, city)
            dismiss()
        } else {
            tvTip?.text = mContext.getString(R.string.com_city_choose_tip_city)
            ivResCountry?.setImageResource(R.drawable.select_brand_0)
            ivResProvince?.setImageResource(R.drawable.select_brand_1)
            ivResCity?.setImageResource(R.drawable.select_brand_2)
            llResCity?.visibility = View.VISIBLE
            cityList.clear()
            val bigCityList = provinceList[position].c
            for ((index, bigAddress) in bigCityList.withIndex()) {
                val tag: String = bigAddress.en.first().toString()
                if (index == 0) bigAddress.indexTag = tag
                else if (index > 0) {
                    if (bigCityList[index - 1].en.first().toString() != tag)
                        bigAddress.indexTag = tag
                }
            }
            cityList.addAll(bigCityList)
            cityAdapter.notifyDataSetChanged()
            rvCity?.visibility = View.VISIBLE
        }
    }

    /**
     * The click lambdas are attached here, and all of them use the shared lists, so they always
     * read the data loaded by the most recent choice.
     */
    private fun initAdapter() {
        rvForeign?.layoutManager = LinearLayoutManager(mContext)
        rvForeign?.adapter = foreignAdapter
        rvProvince?.layoutManager = LinearLayoutManager(mContext)
        rvProvince?.adapter = provinceAdapter
        rvCity?.layoutManager = LinearLayoutManager(mContext)
        rvCity?.adapter = cityAdapter
        // Adding one maps a countryList index to allDataList. This holds only while the single
        // excluded China entry sits at index 0, so that foreign item 0 is allDataList[1].
        foreignAdapter.setOnItemClickListener { _, _, position ->
            chooseCountry(position + 1)
        }
        provinceAdapter.setOnItemClickListener { _, _, position ->
            chooseProvince(position)
        }
        // Tapping a city is always the last step: it stores the localized city name, marks the
        // item as selected and reports all three levels.
        cityAdapter.setOnItemClickListener { _, _, position ->
            city =
                if (AppUtil.isChineseEnv(context)) cityList[position].cn else cityList[position].en
            tvResCity?.text = city
            cityList[position].selected = true
            myOnCityPickListener?.onComplete(country, province, city)
            dismiss()
        }
    }

    /**
     * Passing null just stops completions from being reported; the popup still dismisses.
     */
    fun setMyOnCityPickListener(onCityPickListener: OnCityPickListener?) {
        myOnCityPickListener = onCityPickListener
    }

    /**
     * The listener gets the localized names (cn in a Chinese environment, en otherwise), with
     * empty strings for levels the data did not need.
     */
    interface OnCityPickListener {
        fun onComplete(country: String?, province: String?, city: String?)
    }

    /**
     * Reads the asset line by line and joins the lines with no separators, which keeps JSON valid
     * since line breaks are only whitespace there. On IOException it logs the stack trace and
     * returns the text read so far.
     */
    private fun getLogJson(context: Context, fileName: String): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val bf = BufferedReader(
                InputStreamReader(
                    assetManager.open(fileName)
                )
            )
            bf.use {
                var line: String?=null
                while (bf.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }
}
