// Stand-in for the consent SDK (not served by any registry): debug settings, unused as consent is never required.
package com.google.android.ump

import android.content.Context

class ConsentDebugSettings private constructor() {
    class Builder(context: Context) {
        fun addTestDeviceHashedId(hashedDeviceId: String) = this
        fun build() = ConsentDebugSettings()
    }
}
