/*
 * Bundles devices, state and controls, and only solve_angle and setting may be null.
 */
package com.ixvivio.asiair.model.api.jsonbean

class CaaInfo(
    var connected: List<CaaDevice>,
    var state: CaaState,
    var controls: CaaConfigBean,
    var solve_angle: SolveAngle?,
    var setting: Setting?

)
