// Stand-in for the ad library (not served by any registry): holds an ad unit id.
package com.admob.max.dktlibrary.utils.admod

class BannerHolderAdmob(val ads: String)
