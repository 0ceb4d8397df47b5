/*
 * Callback that hands a clicked position, as an Int, to its implementer.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis

interface IntroCallBack {
    fun onClick(pos:Int)
}
