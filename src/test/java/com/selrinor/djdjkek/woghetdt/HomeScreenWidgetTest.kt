/*
 * Checks the home-screen widget provider under Robolectric. Enabling and disabling set and clear a
 * stored flag. A widget made through the shadow manager yields views whose click starts the splash
 * activity.
 */
package com.selrinor.djdjkek.woghetdt

import android.appwidget.AppWidgetManager
import android.widget.FrameLayout
import android.widget.RemoteViews
import org.robolectric.RuntimeEnvironment
import com.sc.bus.kyushu.R
import com.sc.bus.kyushu.ui.splash.SplashActivity
import common.util.core.core.SpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenWidgetTest {

    @Test
    fun enableAndDisableStoreTheFlagAndATapOpensTheSplash() {
        val context = RuntimeEnvironment.getApplication()
        val widget = HomeScreenWidget()
        widget.onEnabled(context)
        assertTrue(SpUtil.getBoolean("isCreateWg"))

        val manager = shadowOf(AppWidgetManager.getInstance(context))
        val id = manager.createWidget(HomeScreenWidget::class.java, R.layout.widget_layout)
        // The widget hands its views to the whole provider (by ComponentName); apply them as a launcher would.
        val provider = manager.getAppWidgetProviderFor(id)
        // The provider instance here is the one the shadow manager created, not the widget built
        // above. Its private widgetViews field is read by reflection, so renaming that field
        // breaks this test.
        val views = HomeScreenWidget::class.java.getDeclaredField("widgetViews").apply { isAccessible = true }.get(provider) as RemoteViews
        // Applying the views inflates them into a throwaway parent, and clicking the root fires
        // the widget's pending intent, which is recorded as a started activity.
        views.apply(context, FrameLayout(context)).performClick()
        assertEquals(SplashActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)

        widget.onDisabled(context)
        assertFalse(SpUtil.getBoolean("isCreateWg"))
    }
}
