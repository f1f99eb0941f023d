package com.dorvedex.sjjskw.iiddjee.waldpjdje.benadj

import java.io.Serializable

/**
 * A wallpaper of a category, or (with [type] -1) a category tab: its index, category name and
 * the image Glide loads ([url], an asset path; empty for a tab).
 */
class WallPaperBean(val type: Int, val index: Int, val category: String, val url: String) : Serializable {
    var isSelected = false
}
