/*
 * Bundles two mutable Int ids and a String sound id into one data value with generated equality,
 * hashing and copy.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.model

data class Pocket(
    var imageId: Int,
    var nameId: Int,
    var soundId: String,
)
