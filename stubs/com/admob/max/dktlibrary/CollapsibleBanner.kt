// Stand-in for the ad library (not served by any registry): collapsible banner placement.
package com.admob.max.dktlibrary

enum class CollapsibleBanner { BOTTOM }
