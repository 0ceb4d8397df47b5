// Stand-in type for the Mobile Ads native ad (absent from the served play-services-ads 19.0.1): never loaded.
package com.google.android.gms.ads.nativead

abstract class NativeAd
