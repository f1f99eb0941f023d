package com.dorvedex.sjjskw.iiddjee.waldpjdje

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorvedex.sjjskw.iiddjee.waldpjdje.benadj.WallPaperBean
import com.sc.bus.kyushu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** J6: the wallpapers tab, hosted in an activity's container as MainActivity hosts it. */
@RunWith(RobolectricTestRunner::class)
class WallpaperFragmentTest {

    @Test
    fun categoriesFilterTheGridAndAWallpaperOpensItsDetail() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = WallpaperFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        val tabs = fragment.requireView().findViewById<RecyclerView>(R.id.vsjc_wozfut)
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.rgeqsrh_fwzfn)

        assertEquals(listOf("美食", "城市", "萌宠", "风景", "护眼"), fragment.categories.map { it.category })
        assertTrue(fragment.categories[0].isSelected)
        assertEquals(18, grid.adapter!!.itemCount)
        assertTrue(fragment.filteredWallpapers.all { it.category == "美食" })

        tabs.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(false, false, true, false, false), fragment.categories.map { it.isSelected })
        assertEquals(18, grid.adapter!!.itemCount)
        assertTrue(fragment.filteredWallpapers.all { it.category == "萌宠" })

        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = shadowOf(host).nextStartedActivity
        val bean = detail.getSerializableExtra(WallPaperDetailActivity.EXTRA_WALLPAPER) as WallPaperBean
        assertEquals("萌宠" to 2, bean.category to bean.index)

        val screen = Robolectric.buildActivity(WallPaperDetailActivity::class.java, detail).setup().get()
        screen.findViewById<View>(R.id.wallpaper_detail_back).performClick()
        assertTrue(screen.isFinishing)
    }
}
