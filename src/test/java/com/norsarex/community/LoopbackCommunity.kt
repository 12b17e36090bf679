package com.norsarex.community

import com.ixvivio.asiair.z_config.ZAirCommunity
import stub.community.CommunityServer
import java.nio.file.Files

/**
 * The community API stand-in on loopback, one per test run: the SDK keeps the API domain it read first,
 * so every test and the start runner point the setting at this one server. Its reference data (categories,
 * contests, their topics) is the test resource community/seed.json. The test run sets that setting before any
 * test starts (pom.xml), so an app started before this server still reads its address; the server takes that port.
 */
object LoopbackCommunity {
    val server: CommunityServer by lazy {
        val dir = Files.createTempDirectory("community")
        LoopbackCommunity::class.java.getResourceAsStream("/community/seed.json")?.use { Files.copy(it, dir.resolve("seed.json")) }
        val preset = System.getProperty(ZAirCommunity.KEY_API_DOMAIN)?.let { java.net.URI(it).port } ?: 0
        CommunityServer(maxOf(preset, 0), dir).apply {
            start()
            System.setProperty(ZAirCommunity.KEY_API_DOMAIN, "http://127.0.0.1:$port/")
        }
    }
}
