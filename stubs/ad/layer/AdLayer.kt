/*
 * STAND-IN for the ad SDK layer (banners, interstitials, rewarded ads before an action). The real
 * ad network can't be had here. This stand-in shows no ad: the containers stay empty and every
 * "after the ad" block runs at once. All screens reach the ad layer through this one file.
 */
package ad.layer

import android.app.Activity
import android.view.View

object AdLayer {
    /** Would fill [container] with a banner; no ad, so it stays empty. */
    fun attach(activity: Activity, container: View?) {}

    fun loadInto(activity: Activity, container: View?) {}

    fun launch(activity: Activity, container: View?) {}

    fun show(activity: Activity, container: View?) {}

    fun setup(activity: Activity, container: View?, type: Int) {}

    /** Would preload an interstitial for [activity]. */
    fun load(activity: Activity) {}

    fun setUp(activity: Activity) {}

    fun setActive(activity: Activity, active: Boolean) {}

    /** Would show an ad in [container] when the screen is left. */
    fun onBackClick(activity: Activity, container: View?) {}

    /** Would show an ad (when [withAd]) and then run [block]; runs it at once. */
    fun openPage(activity: Activity, withAd: Boolean, block: () -> Unit) = block()
}

fun Activity.attachBanner(container: View?) = AdLayer.attach(this, container)

fun Activity.launch(container: View?) = AdLayer.launch(this, container)

fun Activity.runAfterAd(block: () -> Unit) = block()

fun Activity.runAfterAdCheck(withAd: Boolean, block: () -> Unit) = block()

fun Activity.runWithCheck(block: () -> Unit) = block()

fun Activity.runChecked(block: () -> Unit) = block()

fun Activity.showThen(block: () -> Unit) = block()

fun Activity.show(block: () -> Unit) = block()
