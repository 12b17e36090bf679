/*
 * Abstract base view model for paged lists, where subclasses fetch a page in getPageData and
 * report results through addData and the status setters. firstLoading asks for page 1, and
 * loadingMoreData asks for page + 1, with the page number kept up to date by the changePage
 * callback. The UI observes the status ints and flags: status, statusMore, pageEmpty and
 * typeString. getErrString and getErrImg turn a type key into the text or drawable to show for
 * empty or error screens.
 */
package com.ixvivio.community.vm.base

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import com.ixvivio.community.model.entity.ThreadTypeEntity
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.vm.ListDataVm

/**
 * 列表基类: 分页加载, 空数据与错误状态的处理
 */
abstract class BaseListModel<T : Any?>(mContext: Context, private val rxLife: LifecycleProvider<Lifecycle.Event>) :
    BaseSetVm(rxLife, mContext), ItemClickPresenter<T> {

    // 当前得出的页数
    var page = 0
    //页面状态 --列表进入成功错误判断 用于第一次进入
    val vmListStatusVm by lazy { ListDataVm() }

    /**
     * Starts at 0. setLoadSuccess, setPageSuccessMore and setLoadServiceError write 7,
     * setLoadNetError and checkLogin write 8, and startLoading writes 10.
     */
    open val status = ObservableInt(0)


    /**
     *  数据没数据
     */
    val pageEmpty = ObservableBoolean(false)

    var limmitStatus = ObservableBoolean(true)

    // main 数据的分页设置
    open val statusFooter = ObservableInt(0)

    /**
     * 加载更多的状态
     */
    val statusMore: ObservableInt = ObservableInt(0)
    /**
     * 键盘打开
     */
    val keyboard = ObservableBoolean(false)
    /**
     * 列表数据 用于展示
     */
    var list = ObservableArrayList<T>()

    // 分类显示
    var nextList = ObservableArrayList<ThreadTypeEntity>()

    // 用于字符,空数据是提示字符
    val typeString by lazy {
        // Key that getErrString maps to text. pageEmpty and setNoMoreData default it to 1, and
        // network errors set it to 2.
        ObservableInt(0)
    }

    // 用于字符,空数据是显示背景资源图片 错误图片显示也由次显示
    val typeImage by lazy {
        ObservableInt(0)
    }

    // 为了选中位置分发使用
    val headerNum = ObservableInt(0)
    val numRefresh = ObservableInt(0)

    //当前设置的筛选将都设置到这里
    val selectText = ObservableField("")

    /**
     * Default callback handed to getPageData, so the page a subclass reports becomes the base for
     * the next loadingMoreData request.
     */
    var changePage: ((Int) -> Unit) = {
        page = it
    }

    // 数据首次加载的大小
    var pageFirstSize = 5

    /**
     * 主页面开始加载数据
     */
    open fun startLoading() {
        // Only leaves the initial 0 or an error 8 untouched, so a first load or error screen is
        // not replaced by the loading state; for example, 7 becomes 10 but 0 stays 0.
        if (status.get() != 0 && status.get() != 8)
            status.set(10)
    }


    /**
     * 加载数据成功,clear 时先清空原有的数据,再添加
     */
    open fun addData(datas: MutableList<T>, clear: Boolean = false) {
        // Without clear, the new items are appended, so 20 existing plus 10 new makes listSize 30.
        if (clear)
            list.clear()
        list.addAll(datas)
        // listSize is set after the add, so it counts the combined list.
        vmListStatusVm.listSize.set(getSize())
        vmListStatusVm.setLoadSuccess()
    }

    /**
     * 加载数据成功,clear 时先清空原有的数据,再添加
     */
    open fun addData(datas: Array<T>, clear: Boolean = false) {
        if (clear)
            list.clear()
        list.addAll(datas)
        vmListStatusVm.listSize.set(getSize())
        vmListStatusVm.setLoadSuccess()
    }

    /**
     * Subclasses fetch the given page and call cb with the page actually loaded.
     */
    abstract fun getPageData(page: Int, cb: ((Int) -> Unit) = changePage)

    /**
     * Open so subclasses can count differently; loadingMoreData relies on it to decide between
     * first load and next page.
     */
    open fun getSize(): Int = list.size


    /**
     *  判断当前是否未登陆, 未登陆时返回 true 并设置列表状态
     */
    open fun checkLogin(): Boolean {
        //没登录过 或者没登陆
        val firstLogin = if (PreferenceHelper.getToken() != null) PreferenceHelper.getToken().isEmpty() else true
        // A null or empty token counts as not logged in. In that branch checkLoginStatus always
        // receives false and footer state is set to 11.
        if (firstLogin) {
            vmListStatusVm.run {
                status.set(8)
                checkLoginStatus.set(!firstLogin)
                this@BaseListModel.statusMore.set(11)
                vmListStatusVm.setLoadSuccess()
            }
        }
        return firstLogin
    }


    /**
     * 没有更多数据时设置状态与提示类型
     */
    fun setNoMoreData(strType: Int = 1) {
        PLog.e("setNoMoreData")
        // Both branches do the same work regardless of list size; typeString is written only when
        // it differs, to avoid a needless notification.
        if (list.size > 0) {
            statusMore.set(11)
            if (strType != typeString.get())
                typeString.set(strType)
        } else {
            statusMore.set(11)
            if (strType != typeString.get())
                typeString.set(strType)
        }
    }

    /**
     * 下拉刷新成功的动作
     */
    fun setPageSuccessRefresh() {
        // The base getAdapterSizePage returns null, so this does nothing unless a subclass
        // overrides it.
        val adapterSizePage = getAdapterSizePage() ?: return
        when (adapterSizePage) {
            0 -> pageEmpty()
            else -> pageNotEmpty()
        }
    }

    /**
     * 下拉刷新错误时候用这个,
     */
    fun setPageErr(force: Boolean = false) {
        // Null from the base getAdapterSizePage is not 0, so the base returns here; an error
        // screen appears only when the adapter reports zero items.
        if (getAdapterSizePage() != 0)
            return
        setLoadNetError(force)
    }


    open fun getAdapterSizePage(): Int? = null

    /**
     * 下拉更多,成功后的设置
     */
    fun setPageSuccessMore(force: Boolean = false) {
        // ObservableInt.set does not notify when the value is unchanged, so force uses
        // notifyChange to make bound views redraw the same state.
        if (status.get() != 7)
            status.set(7)
        else if (force)
            status.notifyChange()
    }

    /**
     * 下拉到没数据时候活动======主页面
     */
    fun setPageNoMoreData(strType: Int = 1) {
        this.setNoMoreData(strType)
    }

    /**
     * 空数据时的显示, 主页面状态修改, 例如显示 没有信息,
     */
    fun pageEmpty(strType: Int = 1) {
        // Checks before each set avoid redundant notifications to bound views.
        if (!pageEmpty.get())
            pageEmpty.set(true)
        if (strType != typeString.get())
            typeString.set(strType)
    }

    /**
     * 主页面显示数据,刷新时候
     */
    fun pageNotEmpty() {
        if (pageEmpty.get())
            pageEmpty.set(false)
    }


    /**
     * 加载第一页数据, checkLogin 默认false,
     */
    open fun firstLoading(checkLogin: Boolean = false) {
        // checkLogin returns true when not logged in, and the fetch is then skipped.
        if (checkLogin && this.checkLogin())
            return
        this.getPageData(1)
    }

    /**
     * 加载更多
     */
    open fun loadingMoreData(checkLogin: Boolean = false) {
        // An empty list restarts from page 1, and that call passes the login check on to
        // firstLoading.
        if (getSize() == 0) {
            firstLoading(checkLogin)
            return
        }
        if (checkLogin && this.checkLogin())
            return
        // page is only advanced later by the callback, so two calls before a reply both request
        // the same page.
        getPageData(page + 1)
    }


    // 数据设置

    /**
     * 列表加载成功, force 时强制刷新
     */
    fun setLoadSuccess(force: Boolean = false) {
        if (status.get() != 7)
            status.set(7)
        else if (force)
            status.notifyChange()
    }


    /**
     *   显示网络错误,且type 为2
     */
    fun setLoadNetError(force: Boolean = false) {
        // Type 2 makes getErrString return the network message.
        if (status.get() != 8) {
            status.set(8)
            typeString.set(2)
        } else if (force)
            status.notifyChange()
    }

    /**
     * 显示部分页面访问错误.. 其他按钮等显示
     */
    fun setLoadServiceError(force: Boolean = false) {
        // Outside the error state this shows content (7); when already at 8 it stays there, and
        // force only re-notifies.
        if (status.get() != 8) {
            status.set(7)
        } else if (force)
            status.notifyChange()
    }

    // 用于到底部显示
    open fun getNoMoreString(): String = context.getString(R.string.com_no_more_content)

    /**
     * 不做改变,进行一次错误刷新  并自己判断 size,并提示成功
     */
    fun setNetErrAllNomal() {
        // With an empty list, a status that has moved past 0 and is not 8 becomes success. For
        // example, 10 becomes 7, while 0 becomes 8 with type 2.
        if (list.size == 0) {
            if (status.get() != 0 && status.get() != 8) {
                setLoadSuccess()
            } else {
                setLoadNetError()
                // Written again because setLoadNetError skips its own typeString write when status
                // is already 8.
                typeString.set(2)
            }
        } else setLoadSuccess()
    }


    /**
     * 特殊页面,选择字符串,type等
     */
    open fun getErrString(statusStr: Int?, otherString: String?): String {
        PLog.e("错误的文字" + statusStr + "\n" + status.get())
        if (statusStr == null)
            // Null gives the same text as key 1.
            return context.getString(R.string.com_no_more_content)
        when (statusStr) {
            1 -> return context.resources.getString(R.string.com_no_more_content)
            2 -> return context.resources.getString(R.string.com_net)
            // With search text, the text is inserted into the no-results message; otherwise the
            // first-message text is used.
            3 -> return if (otherString == null || otherString.isEmpty()) context.resources.getString(R.string.com_nomessage_first) else context.resources.getString(R.string.com_seach_no_res, otherString)
            4 -> return context.resources.getString(R.string.com_no_following)
            5 -> return context.resources.getString(R.string.com_no_followers)
            // The female pronoun resource is used only when user_2's sex is 1; a null user or sex
            // falls back to the male one.
            10 -> return String.format(context.resources.getString(R.string.com_no_ta_follow), if (AppApplication.getInstance().user_2?.sex != null && AppApplication.getInstance().user_2?.sex == 1) context.resources.getString(R.string.com_ta_female) else context.resources.getString(R.string.com_ta_male))
            11 -> return String.format(context.resources.getString(R.string.com_no_ta_followed), if (AppApplication.getInstance().user_2?.sex != null && AppApplication.getInstance().user_2?.sex == 1) context.resources.getString(R.string.com_ta_female) else context.resources.getString(R.string.com_ta_male))
            // In these pairs the second key, 14 or 13, picks the female resource for the same
            // message.
            6, 14 -> return String.format(context.resources.getString(R.string.com_no_ta_liked), if (statusStr == 14) context.resources.getString(R.string.com_ta_female) else context.resources.getString(R.string.com_ta_male))
            7, 13 -> return String.format(context.resources.getString(R.string.com_no_ta_released), if (statusStr == 13) context.resources.getString(R.string.com_ta_female) else context.resources.getString(R.string.com_ta_male))
            8 -> return context.resources.getString(R.string.com_no_me_like)
            9 -> return context.resources.getString(R.string.com_no_me_wanted)
            12 -> return context.resources.getString(R.string.com_work_not_found_context)
            15 -> return context.resources.getString(R.string.com_device_used_no)
            16 -> return context.resources.getString(R.string.com_device_no)
            17 -> return context.resources.getString(R.string.com_star_want_no)
            18 -> return context.resources.getString(R.string.com_star_no)
            else -> {
                // Unknown keys yield an empty string.
                return ""
            }
        }
    }

    /**
     * 页面错误时,显示的图片
     */
    open fun getErrImg(statusImg: Int?): Int? {
        // Only keys 15 and 17 have images; any other key, null included, returns 0.
        when (statusImg) {
            15 -> return R.drawable.com_svg_error_used_device
            17 -> return R.drawable.com_star_wander_no
        }
        return 0
    }


}
