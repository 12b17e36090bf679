package com.ixvivio.asiair.activity

import com.google.gson.Gson
import com.ixvivio.asiair.model.api.event.StackVideoEvent

/**
 * Reads a PlanetStack event; malformed JSON throws and goes to the error handler.
 */
val ParseStackVideoEvent = { json: String -> Gson().fromJson(json, StackVideoEvent::class.java) }
