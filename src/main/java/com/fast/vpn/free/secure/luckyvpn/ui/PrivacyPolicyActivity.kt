/*
 * Shows the privacy policy in a WebView. It loads the online page when the system reports a
 * connected active network, and a copy bundled in the app's assets otherwise.
 */
package com.fast.vpn.free.secure.luckyvpn.ui

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.fast.vpn.free.secure.luckyvpn.R

class PrivacyPolicyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        val myWebView = findViewById<WebView>(R.id.webView)
        // A plain WebViewClient keeps link navigation inside this WebView.
        myWebView.setWebViewClient(WebViewClient())

        val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, activeNetworkInfo is null and the elvis treats this as offline.
        val isConnected = connectivityManager.activeNetworkInfo?.isConnected ?: false
        val url = if(isConnected){
             "https://policy.example/"
        } else{
            "file:///android_asset/policy.html"
        }
        findViewById<WebView>(R.id.webView).loadUrl(url)

    }
}
