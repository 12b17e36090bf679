package com.ixvivio.asiair.model.api.entity

/**
 * 用户偏好设置类
 *
 * 该类保存了用户的各种偏好设置，包括：
 * - 设备配置（主相机名称、导星相机名称）
 * - 自动 GOTO 配置（开关、曝光时间、目标名称及坐标）
 * - 各类帧（亮场、平场、暗场、偏置场）的自定义曝光、曝光时间与 bin
 * - 导星速率、彗星数据版本及连续预览
 */
class UserPreference {
    
    /**
     * Each key string equals the name of the property it stands for, e.g. KEY_GOTO_AUTO_EXP_US is
     * "autogoto_exp_us"; rename both together. That value is in microseconds: 2 s is 2,000,000,
     * and Int caps it at about 2,147 s.
     */
    companion object {
        /** 主相机名称 */
        const val KEY_HABIT_MAIN_CAMERA_NAME = "main_camera_name"
        
        /** 导星相机名称 */
        const val KEY_HABIT_GUIDE_CAMERA_NAME = "guide_camera_name"
        
        /** GOTO 目标名称 */
        const val KEY_HABIT_TARGET_NAME = "goto_target_name"
        
        /** GOTO 目标赤经 */
        const val KEY_HABIT_TARGET_RA = "goto_target_ra"
        
        /** GOTO 目标赤纬 */
        const val KEY_HABIT_TARGET_DEC = "goto_target_dec"
        
        /** 自动 GOTO 开关 */
        const val KEY_GOTO_AUTO = "goto_auto"
        
        /** 自动 GOTO 曝光时间（微秒） */
        const val KEY_GOTO_AUTO_EXP_US = "autogoto_exp_us"
        
        /** 连续预览 */
        const val KEY_CONTINUOUS_PREVIEW = "continuous_preview"
        
        /** 赤道仪导星速率 */
        const val KEY_MOUNT_GUIDE_RATE = "guide_rate"
        
        /** 亮场曝光时间 */
        const val KEY_LIVE_LIGHT_EXPOSURE = "light_exposure"
        
        /** 暗场曝光时间 */
        const val KEY_LIVE_DARK_EXPOSURE = "dark_exposure"
        
        /** 偏置场曝光时间 */
        const val KEY_LIVE_BIAS_EXPOSURE = "bias_exposure"
        
        /** 平场曝光时间 */
        const val KEY_LIVE_FLAT_EXPOSURE = "flat_exposure"
        
        /** 亮场 bin */
        const val KEY_LIVE_LIGHT_BIN = "light_bin"
        
        /** 暗场 bin */
        const val KEY_LIVE_DARK_BIN = "dark_bin"
        
        /** 偏置场 bin */
        const val KEY_LIVE_BIAS_BIN = "bias_bin"
        
        /** 平场 bin */
        const val KEY_LIVE_FLAT_BIN = "flat_bin"
        
        /** 平场自动曝光 */
        const val KEY_LIVE_FLAT_AUTO_EXP = "flat_auto_exp"
    }

    /** 主相机名称 */
    var main_camera_name: String? = null
    
    /** 导星相机名称 */
    var guide_camera_name: String? = null
    
    /** 自动 GOTO 开关 */
    var goto_auto: Boolean? = null
    
    /** 自动 GOTO 曝光时间（微秒） */
    var autogoto_exp_us: Int? = null
    
    /** GOTO 目标名称 */
    var goto_target_name: String? = null
    
    /** GOTO 目标赤经 */
    var goto_target_ra: Double? = null
    
    /** GOTO 目标赤纬 */
    var goto_target_dec: Double? = null
    
    /** 亮场自定义曝光 */
    var light_custom_exp: Boolean? = null
    
    /** 平场自定义曝光 */
    var flat_custom_exp: Boolean? = null
    
    /** 平场自动曝光 */
    var flat_auto_exp: Boolean? = null
    
    /** 暗场自定义曝光 */
    var dark_custom_exp: Boolean? = null
    
    /** 偏置场自定义曝光 */
    var bias_custom_exp: Boolean? = null
    
    /** 平场 bin */
    var flat_bin: Int? = null
    
    /** 偏置场 bin */
    var bias_bin: Int? = null
    
    /** 暗场 bin */
    var dark_bin: Int? = null
    
    /** 亮场 bin */
    var light_bin: Int? = null
    
    /** 偏置场曝光时间 */
    var bias_exposure: Double? = null
    
    /** 平场曝光时间 */
    var flat_exposure: Double? = null
    
    /** 亮场曝光时间 */
    var light_exposure: Double? = null
    
    /** 暗场曝光时间 */
    var dark_exposure: Double? = null
    
    /** 赤道仪导星速率 */
    var guide_rate: Double? = null
    
    /** 彗星数据 MD5 */
    var comets_md5: String? = null
    
    /** 彗星数据版本 */
    var comets_version: Int? = null
    /**
     * Like every field here it starts as null and is never given a default, so null means unset
     * and must be handled apart from false. The custom-exposure flags and comet fields have no key
     * constant.
     */
    var continuous_preview: Boolean? = null
}
