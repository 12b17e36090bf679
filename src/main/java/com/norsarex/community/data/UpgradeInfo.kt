/*
 * Upgrade check result; only needUpgrade must be given, the rest have defaults.
 */
package com.norsarex.community.data

data class UpgradeInfo(
        val needUpgrade: Boolean,
        val needForceUpgrade: Boolean = false,
        val upgradeVersion: String = "",
        val description: List<String>? = null
)
