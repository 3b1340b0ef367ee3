// Stand-ins for the Appodeal SDK's segments and placements, kept by name.
package com.appodeal.ads.segments

open class Segment(@JvmField val name: String)

class Placement(@JvmField val id: String) : Segment(id)

object PlacementRegistry {
    private val placements = mutableMapOf<String, Placement>()

    @JvmStatic
    fun get(name: String) = placements.getOrPut(name) { Placement(name) }
}
