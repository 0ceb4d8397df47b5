package com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads

import android.content.Context
import com.admob.max.dktlibrary.utils.admod.InterHolderAdmob

/**
 * Interstitial shown when pocket mode is turned off.
 */
class AdInterTurnOffPocketCallBack(
    isLoadNewAdEndAction: Boolean,
    context: Context,
    interHolder: InterHolderAdmob,
    callback: AdsManager.AdListener
) : AdInterLanguageCallBack(isLoadNewAdEndAction, context, interHolder, callback)
