// Stand-in type for the Mobile Ads interstitial (absent from the served play-services-ads 19.0.1): never loaded.
package com.google.android.gms.ads.interstitial

abstract class InterstitialAd
