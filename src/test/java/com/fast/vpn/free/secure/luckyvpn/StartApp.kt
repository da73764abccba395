/*
 * Prints each step of a normal launch and saves a PNG of the first real screen; it asserts
 * nothing, so it fails only when a step throws. The splash's started intent is handed to
 * buildActivity, so MainActivity receives the same intent it would get in the app. GraphicsMode
 * NATIVE makes draw() render real pixels into the bitmap.
 */
package com.fast.vpn.free.secure.luckyvpn

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fast.vpn.free.secure.luckyvpn.ui.MainActivity
import com.fast.vpn.free.secure.luckyvpn.ui.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * The start command (README): Robolectric creates App, then the launcher activity; the main looper runs
 * past the splash, the activity the splash started is created, and its screen is printed and saved as PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("Started ${splash.application.javaClass.simpleName}, then ${splash.javaClass.simpleName}")
        // 3500 ms of virtual time carries the main looper past the splash's delayed navigation.
        shadowOf(Looper.getMainLooper()).idleFor(3500, TimeUnit.MILLISECONDS)
        val next = shadowOf(splash).nextStartedActivity
        println("Splash finished: ${splash.isFinishing}; it started ${next.component?.shortClassName}")
        // visible() attaches the window, so the decor view is laid out with a real width and
        // height for the bitmap.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().get()
        // Runs the work MainActivity posted during set-up before the container is read.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = main.supportFragmentManager.findFragmentById(R.id.container)
        println("On screen: ${main.javaClass.simpleName} with ${fragment?.javaClass?.simpleName}")
        printTexts(main.window.decorView)
        val root = main.window.decorView
        // createBitmap throws if the decor view's width or height is zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory; FileOutputStream throws if the target
        // folder is missing.
        val file = File("target/start-screenshot.png").absoluteFile
        // PNG is lossless, so the quality value of 100 has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }

    private fun printTexts(view: View) {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println("  ${view.javaClass.simpleName}: ${view.text}")
        // Depth-first in child order, so a parent's text prints before its children's.
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
