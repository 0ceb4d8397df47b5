/*
 * Single-method listener that hands back a MotionDectector result.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.model.MotionDectector

interface ICallBack2 {
    fun callBack(motion: MotionDectector)
}
