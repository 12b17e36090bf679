/*
 * Holds two boolean options, and each can be null on its own.
 */
package com.ixvivio.asiair.model.api.jsonbean

class Setting(
    var caa_angle_limit: Boolean?,
    var auto_align_mosaic: Boolean?
)
