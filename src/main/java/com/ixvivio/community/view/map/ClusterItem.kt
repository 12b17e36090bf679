/*
 * One item of a map cluster: how many points it stands for and its picture.
 */
package com.ixvivio.community.view.map

import android.graphics.drawable.Drawable

class ClusterItem(val count: Int, val drawable: Drawable?)
