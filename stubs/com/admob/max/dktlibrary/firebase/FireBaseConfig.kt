// Stand-in for the ad library's remote config (not served by any registry): reads the defaults XML only.
package com.admob.max.dktlibrary.firebase

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.xmlpull.v1.XmlPullParser

object FireBaseConfig {
    internal lateinit var context: Context
    private val values = HashMap<String, String>()

    interface CompleteListener {
        fun onComplete()
    }

    fun initRemoteConfig(xmlRes: Int, listener: CompleteListener) {
        val parser = context.resources.getXml(xmlRes)
        var tag = ""
        var key = ""
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.END_TAG -> tag = ""
                XmlPullParser.TEXT -> if (tag == "key") key = parser.text else if (tag == "value") values[key] = parser.text
            }
        }
        parser.close()
        // Completes on a later turn of the main loop, as a fetch would.
        Handler(Looper.getMainLooper()).post { listener.onComplete() }
    }

    fun getValue(key: String): String = values[key] ?: ""
}
