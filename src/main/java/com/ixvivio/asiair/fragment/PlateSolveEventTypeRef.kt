/*
 * A fastjson TypeReference subclass that carries PlateSolveEvent as its type argument for parsing.
 */
package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.event.PlateSolveEvent

class PlateSolveEventTypeRef : TypeReference<PlateSolveEvent>()
