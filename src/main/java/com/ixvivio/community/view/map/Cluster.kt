/*
 * A cluster of map points on the map's marker: the items it gathers, whose counts add up to its
 * badge and whose first picture is its icon.
 */
package com.ixvivio.community.view.map

import com.amap.api.maps.model.Marker

class Cluster(val clusterItems: List<ClusterItem>, val marker: Marker)
