package com.ixvivio.asiair.activity

import com.ixvivio.asiair.model.api.StationManager
import com.ixvivio.asiair.service.ASIService

/**
 * Runs once after a network cable was plugged in or pulled out; the tick value is unused. Asks
 * for the wired state again so the Ethernet page shows the new link.
 */
internal class EthNetCableTimeout(private val binder: ASIService.AirBinder?) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        StationManager.getInstance().getEth0State(binder)
    }
}
