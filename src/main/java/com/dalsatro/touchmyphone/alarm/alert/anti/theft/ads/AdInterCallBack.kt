package com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads

import android.content.Context
import com.admob.max.dktlibrary.utils.admod.InterHolderAdmob

/**
 * Home interstitial; its show time starts the TIME_INTER spacing in AdsManager.showAdInter.
 */
class AdInterCallBack(
    isLoadNewAdEndAction: Boolean,
    context: Context,
    interHolder: InterHolderAdmob,
    callback: AdsManager.AdListener
) : AdInterLanguageCallBack(isLoadNewAdEndAction, context, interHolder, callback) {
    override fun onAdShowed() {
        AdsManager.timeLast = System.currentTimeMillis()
    }
}
