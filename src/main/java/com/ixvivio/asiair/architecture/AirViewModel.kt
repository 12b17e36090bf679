package com.ixvivio.asiair.architecture

import androidx.lifecycle.ViewModel

/**
 * Holds shared UI state as AirLiveData fields created lazily. Each getter builds its instance on
 * the first call and returns that same object afterwards, so everyone who observes or posts
 * through one getter shares it. Nothing is set at creation, so observers get no value until the
 * first post.
 */
class AirViewModel : ViewModel() {
    private var _planRunState: AirLiveData<Boolean>? = null
    /**
     * The getters below all follow this pattern; each field stays null until its getter is first
     * called.
     */
    fun getPlanRunState(): AirLiveData<Boolean> {
        if (_planRunState == null) {
            _planRunState = AirLiveData()
        }
        return _planRunState!!
    }

    private var _autoRunState: AirLiveData<Boolean>? = null
    fun getAutoRunState(): AirLiveData<Boolean> {
        if (_autoRunState == null) {
            _autoRunState = AirLiveData()
        }
        return _autoRunState!!
    }

    // guide start
    private var _startGuideAction: AirLiveData<Boolean>? = null
    fun getStartGuideAction(): AirLiveData<Boolean> {
        if (_startGuideAction == null) {
            _startGuideAction = AirLiveData()
        }
        return _startGuideAction!!
    }

    private var _displayGuiderCorrection: AirLiveData<Boolean>? = null
    fun getDisplayGuiderCorrection(): AirLiveData<Boolean> {
        if (_displayGuiderCorrection == null) {
            _displayGuiderCorrection = AirLiveData()
        }
        return _displayGuiderCorrection!!
    }

    /**
     * This is the only String-valued state here, and it stays null until something is posted.
     */
    private var _wheelIconSubscript: AirLiveData<String>? = null
    fun getWheelIconSubscript(): AirLiveData<String> {
        if (_wheelIconSubscript == null) {
            _wheelIconSubscript = AirLiveData()
        }
        return _wheelIconSubscript!!
    }

    private var _mainIconState: AirLiveData<Boolean>? = null
    fun getMainIconState(): AirLiveData<Boolean> {
        if (_mainIconState == null) {
            _mainIconState = AirLiveData()
        }
        return _mainIconState!!
    }

    private var _guideIconState: AirLiveData<Boolean>? = null
    fun getGuideIconState(): AirLiveData<Boolean> {
        if (_guideIconState == null) {
            _guideIconState = AirLiveData()
        }
        return _guideIconState!!
    }

    private var _mountIconState: AirLiveData<Boolean>? = null
    fun getMountIconState(): AirLiveData<Boolean> {
        if (_mountIconState == null) {
            _mountIconState = AirLiveData()
        }
        return _mountIconState!!
    }

    private var _wheelIconState: AirLiveData<Boolean>? = null
    fun getWheelIconState(): AirLiveData<Boolean> {
        if (_wheelIconState == null) {
            _wheelIconState = AirLiveData()
        }
        return _wheelIconState!!
    }

    private var _focuserIconState: AirLiveData<Boolean>? = null
    fun getFocuserIconState(): AirLiveData<Boolean> {
        if (_focuserIconState == null) {
            _focuserIconState = AirLiveData()
        }
        return _focuserIconState!!
    }

    private var _caaIconState: AirLiveData<Boolean>? = null
    fun getCaaIconState(): AirLiveData<Boolean> {
        if (_caaIconState == null) {
            _caaIconState = AirLiveData()
        }
        return _caaIconState!!
    }

    private var _focusExpState: AirLiveData<Boolean>? = null
    fun getFocusExpState(): AirLiveData<Boolean> {
        if (_focusExpState == null) {
            _focusExpState = AirLiveData()
        }
        return _focusExpState!!
    }

    private var _roiMode: AirLiveData<Boolean>? = null
    fun getRoiMode(): AirLiveData<Boolean> {
        if (_roiMode == null) {
            _roiMode = AirLiveData()
        }
        return _roiMode!!
    }

    /**
     * It is an Int, so it can carry the PAGE_ constants below; before any post its value is null.
     */
    private var _whichPage: AirLiveData<Int>? = null
    fun getWhichPage(): AirLiveData<Int> {
        if (_whichPage == null) {
            _whichPage = AirLiveData()
        }
        return _whichPage!!
    }

    private var _settingLayoutStatus: AirLiveData<Boolean>? = null
    fun getSettingLayoutStatus(): AirLiveData<Boolean> {
        if (_settingLayoutStatus == null) {
            _settingLayoutStatus = AirLiveData()
        }
        return _settingLayoutStatus!!
    }

    private var needClose: AirLiveData<Boolean>? = null

    private var _needHideAll: AirLiveData<Boolean>? = null
    fun getNeedHideAll(): AirLiveData<Boolean> {
        if (_needHideAll == null) {
            _needHideAll = AirLiveData()
        }
        return _needHideAll!!
    }

    /**
     * No range is enforced, so any Int posted here reaches observers unchanged.
     */
    private var _exposureProgress: AirLiveData<Int>? = null
    fun getExposureProgress(): AirLiveData<Int> {
        if (_exposureProgress == null) {
            _exposureProgress = AirLiveData()
        }
        return _exposureProgress!!
    }

    /**
     * Page ids are plain Ints. Seven and eight are not assigned here, so PAGE_GUIDE is 9.
     */
    companion object {
        const val PAGE_PREVIEW: Int = 0
        const val PAGE_FOCUS: Int = 1
        const val PAGE_AUTORUN: Int = 2
        const val PAGE_PA: Int = 3
        const val PAGE_LIVE: Int = 4
        const val PAGE_VIDEO: Int = 5
        const val PAGE_PLAN: Int = 6
        const val PAGE_GUIDE: Int = 9
    }
}
