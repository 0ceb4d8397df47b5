// Stand-in for the consent SDK (not served by any registry): consent error type (never raised here).
package com.google.android.ump

class FormError
