// Stand-in for the ad library (not served by any registry): native ad sizes.
package com.admob.max.dktlibrary

enum class GoogleENative { UNIFIED_MEDIUM, UNIFIED_BANNER, UNIFIED_SMALL }
