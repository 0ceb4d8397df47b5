/*
 * Holds shared, mutable string settings in a single object; each field keeps the default shown
 * here until other code reassigns it.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads

object RemoteConfig {
    /**
     * Stored as text though it holds digits, so any reader using it as a number must parse it and
     * handle non-numeric values.
     */
    var TIME_INTER_040325: String = "20000"

    var REMOTE_SPLASH_040325 = "2"
    var BANNER_SPLASH_040325 = "0"
    var NATIVE_LANGUAGE_040325 = "1"
    var INTER_LANGUAGE_040325 = "0"
    var NATIVE_INTRO1_040325 = "0"
    var NATIVE_BANNER_HOME_040325 = "0"
    var NATIVE_INTRO2_040325 = "0"
    var REMOTE_SPLASH_ID2_040325 = "2"
    var NATIVE_INTRO3_040325 = "0"
    var INTER_INTRO3_040325 = "0"
    var INTER_HOME_040325 = "0"
    var NATIVE_FULL_SCREEN_INTRO_040325 = "0"
    var INTER_APPLY_040325 = "0"
    var INTER_BACK_040325 = "0"
    var COLLAPSE_HOME_040325 = "1"
    var COLLAPSE_SOUND_DETAIL_040325 = "1"
    var NATIVE_DETAIL_040325 = "0"
    var ON_RESUME_040325 = "0"

    var POPUP_UPDATE_VERSION = "0"
}
