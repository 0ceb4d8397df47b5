/*
 * Shows a fixed terms-of-use web page full screen under a toolbar whose navigation icon acts as
 * Back, with a seek bar that tracks the page's load progress and hides itself once loading is
 * nearly done.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding.ActivityTermOfUseBinding

class TermOfUseActivity : FullScreenActivity() {
    lateinit var binding: ActivityTermOfUseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermOfUseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.webView.loadUrl(policyLink())
        // Keep every navigation inside the WebView
        binding.webView.webViewClient = object: WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning false lets this WebView load the requested URL itself, so links open
                // in place rather than being handed to another app.
                return false
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.seekBar.progress = newProgress
                // Progress runs from 0 to 100; a value of 99 or 100 hides the bar, while 98 keeps
                // it visible.
                if (newProgress >= 99) {
                    binding.seekBar.visibility = View.GONE
                } else {
                    // Shows the bar again when a later navigation restarts progress from a low
                    // value.
                    binding.seekBar.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun policyLink(): String = "https://terms.example/Term%20of%20use.html"
}
