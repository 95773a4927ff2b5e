package com.dalvolor.wifitool.utils

import java.io.File

/**
 * The devices on the current network, from the system's neighbour table.
 */
object WifiUtil {

    /** (IP address, MAC address) of each device found by the last [findConnections]. */
    var currentConnections: List<Pair<String, String>> = emptyList()
        private set

    /** Reads the neighbour table (blocking); entries without a MAC address are left out. */
    fun findConnections() {
        currentConnections = runCatching {
            File("/proc/net/arp").readLines().drop(1)
                .map { it.trim().split(Regex("\\s+")) }
                .filter { it.size >= 4 && it[3] != "00:00:00:00:00:00" }
                .map { it[0] to it[3] }
        }.getOrDefault(emptyList())
    }
}
