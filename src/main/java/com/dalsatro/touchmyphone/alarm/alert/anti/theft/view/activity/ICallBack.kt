/*
 * Single-method listener that hands back a Pocket result.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.model.Pocket

interface ICallBack {
    fun callBack(pocket: Pocket)
}
