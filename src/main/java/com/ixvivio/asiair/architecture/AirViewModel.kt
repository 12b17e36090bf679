/*
 * Holds shared UI state channels, each an AirLiveData that is created lazily and exposed through a
 * read-only property. The first read of a property creates its instance, and later reads return
 * that same object. A component that posts and one that observes therefore meet on one AirLiveData
 * only when both reach it through the same AirViewModel. Most channels carry Boolean flags.
 * wheelIconSubscript carries a String, and whichPage and exposureProgress carry an Int. No channel
 * has a value until something posts or sets one, so observers get nothing before the first update.
 */
package com.ixvivio.asiair.architecture

import androidx.lifecycle.ViewModel

class AirViewModel : ViewModel() {
    /**
     * The backing field stays null until planRunState is first read. The getter then assigns it,
     * so the !! never meets null within that call.
     */
    private var _planRunState: AirLiveData<Boolean>? = null
    /**
     * Each public property below uses the same pattern: it creates the AirLiveData on the first
     * read and returns the cached instance afterwards.
     */
    val planRunState: AirLiveData<Boolean> get() {
        if (_planRunState == null) {
            _planRunState = AirLiveData()
        }
        return _planRunState!!
    }

    private var _autoRunState: AirLiveData<Boolean>? = null
    val autoRunState: AirLiveData<Boolean> get() {
        if (_autoRunState == null) {
            _autoRunState = AirLiveData()
        }
        return _autoRunState!!
    }

    // guide start
    private var _startGuideAction: AirLiveData<Boolean>? = null
    val startGuideAction: AirLiveData<Boolean> get() {
        if (_startGuideAction == null) {
            _startGuideAction = AirLiveData()
        }
        return _startGuideAction!!
    }

    private var _displayGuiderCorrection: AirLiveData<Boolean>? = null
    val displayGuiderCorrection: AirLiveData<Boolean> get() {
        if (_displayGuiderCorrection == null) {
            _displayGuiderCorrection = AirLiveData()
        }
        return _displayGuiderCorrection!!
    }

    private var _wheelIconSubscript: AirLiveData<String>? = null
    val wheelIconSubscript: AirLiveData<String> get() {
        if (_wheelIconSubscript == null) {
            _wheelIconSubscript = AirLiveData()
        }
        return _wheelIconSubscript!!
    }

    private var _mainIconState: AirLiveData<Boolean>? = null
    val mainIconState: AirLiveData<Boolean> get() {
        if (_mainIconState == null) {
            _mainIconState = AirLiveData()
        }
        return _mainIconState!!
    }

    private var _guideIconState: AirLiveData<Boolean>? = null
    val guideIconState: AirLiveData<Boolean> get() {
        if (_guideIconState == null) {
            _guideIconState = AirLiveData()
        }
        return _guideIconState!!
    }

    private var _mountIconState: AirLiveData<Boolean>? = null
    val mountIconState: AirLiveData<Boolean> get() {
        if (_mountIconState == null) {
            _mountIconState = AirLiveData()
        }
        return _mountIconState!!
    }

    private var _wheelIconState: AirLiveData<Boolean>? = null
    val wheelIconState: AirLiveData<Boolean> get() {
        if (_wheelIconState == null) {
            _wheelIconState = AirLiveData()
        }
        return _wheelIconState!!
    }

    private var _focuserIconState: AirLiveData<Boolean>? = null
    val focuserIconState: AirLiveData<Boolean> get() {
        if (_focuserIconState == null) {
            _focuserIconState = AirLiveData()
        }
        return _focuserIconState!!
    }

    private var _caaIconState: AirLiveData<Boolean>? = null
    val caaIconState: AirLiveData<Boolean> get() {
        if (_caaIconState == null) {
            _caaIconState = AirLiveData()
        }
        return _caaIconState!!
    }

    private var _focusExpState: AirLiveData<Boolean>? = null
    val focusExpState: AirLiveData<Boolean> get() {
        if (_focusExpState == null) {
            _focusExpState = AirLiveData()
        }
        return _focusExpState!!
    }

    private var _roiMode: AirLiveData<Boolean>? = null
    val roiMode: AirLiveData<Boolean> get() {
        if (_roiMode == null) {
            _roiMode = AirLiveData()
        }
        return _roiMode!!
    }

    /**
     * Carries an Int page id. The companion object defines named ids for it, but the type accepts
     * any Int.
     */
    private var _whichPage: AirLiveData<Int>? = null
    val whichPage: AirLiveData<Int> get() {
        if (_whichPage == null) {
            _whichPage = AirLiveData()
        }
        return _whichPage!!
    }

    private var _settingLayoutStatus: AirLiveData<Boolean>? = null
    val settingLayoutStatus: AirLiveData<Boolean> get() {
        if (_settingLayoutStatus == null) {
            _settingLayoutStatus = AirLiveData()
        }
        return _settingLayoutStatus!!
    }

    private var needClose: AirLiveData<Boolean>? = null

    private var _needHideAll: AirLiveData<Boolean>? = null
    val needHideAll: AirLiveData<Boolean> get() {
        if (_needHideAll == null) {
            _needHideAll = AirLiveData()
        }
        return _needHideAll!!
    }

    /**
     * Like whichPage, this is an Int channel with no starting value. Observers only receive a
     * progress number after the first post or set.
     */
    private var _exposureProgress: AirLiveData<Int>? = null
    val exposureProgress: AirLiveData<Int> get() {
        if (_exposureProgress == null) {
            _exposureProgress = AirLiveData()
        }
        return _exposureProgress!!
    }

    /**
     * Named page ids for whichPage. The numbering skips 7 and 8, so PAGE_GUIDE is 9.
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

