/*
 * Starts the local API server and resolves the launcher activity from the package manager, so no
 * splash class is named here. It shows the splash with its dialog, then agrees and lets time run.
 * It takes the next activity from the intent the splash recorded and shows that screen too. Each
 * show prints the visible texts of its windows depth-first. It then renders all the windows into
 * one 720×1280 bitmap, with the first window as the full screen and each later one drawn as a
 * dimmed, centred dialog.
 */
package com.sc.bus.kyushu

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import common.net.stub.LocalApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start command (README): launches the manifest's launcher activity in Robolectric, prints what
 * each screen shows and writes a PNG of it to target/screens/. The user's one answer is "同意" on the
 * agreement dialog; after that only time passes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // The server's address comes from the app's own string resource, and it is started before
        // any activity exists.
        LocalApiServer.start(context.getString(R.string.agreement_server_url))
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // asSubclass throws if the launcher class is not an Activity, so a wrong manifest entry
        // fails here.
        val splashClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val splash = Robolectric.buildActivity(splashClass, launch).setup().get()
        // The cast fails if the splash opened no dialog or a dialog of another type.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        show("splash", splash.window.decorView, dialog.window!!.decorView)

        println("-> 同意")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // First runs what the click posted, then moves the clock 3 s so delayed work, such as the
        // timed start of the next screen, runs too.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // If nothing was started, this is null and reading its component fails the run.
        val next = shadowOf(splash).nextStartedActivity
        val mainClass = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        val main = Robolectric.buildActivity(mainClass, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        show("main", main.window.decorView)
    }

    private fun show(name: String, vararg windows: View) {
        println("== $name")
        windows.forEach { printTexts(it) }
        val width = 720
        val height = 1280
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows.forEachIndexed { i, root ->
            if (i == 0) {
                // The screen window is forced to exactly the bitmap size, so the picture does not
                // depend on the device's display.
                root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, width, height)
                root.draw(canvas)
            } else {
                // A dialog: dim what is behind it and draw it centred at its own height.
                canvas.drawColor(0x99000000.toInt())
                // The dialog is measured 80 px narrower and shifted 40 px right, leaving a 40 px
                // margin on each side. AT_MOST lets it keep its own height: a 400 px dialog is
                // drawn from y = (1280 − 400) / 2 = 440.
                root.measure(View.MeasureSpec.makeMeasureSpec(width - 80, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST))
                root.layout(0, 0, root.measuredWidth, root.measuredHeight)
                // Save and restore keep this translation from carrying into a later window.
                canvas.save()
                canvas.translate(40f, (height - root.measuredHeight) / 2f)
                root.draw(canvas)
                canvas.restore()
            }
        }
        // The path is relative to the working directory, and a later run overwrites the same name.
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        // The quality value has no effect for PNG, which is lossless.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (picture: ${file.path})")
    }

    private fun printTexts(view: View) {
        // isShown is false when the view or any ancestor is hidden, so the whole hidden subtree is
        // skipped.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("   " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
