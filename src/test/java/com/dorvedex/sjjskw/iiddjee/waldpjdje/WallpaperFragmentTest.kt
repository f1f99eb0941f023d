/*
 * Drives the wallpapers tab under Robolectric and checks the fragment's own lists against the two
 * RecyclerViews in its view. The first test follows one path in order: a category click filters
 * the grid, a grid click starts the detail activity with a serialized bean, and that screen then
 * loads its image and closes on back. The second test rebuilds the fragment's view and checks that
 * the categories are not built a second time.
 */
package com.dorvedex.sjjskw.iiddjee.waldpjdje

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dorvedex.sjjskw.iiddjee.waldpjdje.benadj.WallPaperBean
import com.dorvedex.sjjskw.iiddjee.openTab
import com.sc.bus.kyushu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The wallpapers tab of MainActivity. */
@RunWith(RobolectricTestRunner::class)
class WallpaperFragmentTest {

    @Test
    fun categoriesFilterTheGridAndAWallpaperOpensItsDetail() {
        // The helper returns the activity controller and the fragment of that tab, and the test
        // reads the fragment's public category and wallpaper lists directly.
        val (main, fragment) = openTab<WallpaperFragment>(R.id.pnmdwz_bvikm_fyzwj)
        val host = main.get()
        val tabs = fragment.requireView().findViewById<RecyclerView>(R.id.vsjc_wozfut)
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.rgeqsrh_fwzfn)

        // The order of names matters: later steps select a category by its adapter position, so
        // position 2 is the third name in this list.
        assertEquals(listOf("美食", "城市", "萌宠", "风景", "护眼"), fragment.categories.map { it.category })
        assertTrue(fragment.categories[0].isSelected)
        // Eighteen wallpapers are shown for the first category before any click.
        assertEquals(18, grid.adapter!!.itemCount)
        assertTrue(fragment.filteredWallpapers.all { it.category == "美食" })

        tabs.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The click's effect is checked only after the main looper is idled, so work the click
        // posts runs first.
        ShadowLooper.idleMainLooper()
        // Exactly one category is selected at a time, so the earlier first choice is cleared.
        assertEquals(listOf(false, false, true, false, false), fragment.categories.map { it.isSelected })
        assertEquals(18, grid.adapter!!.itemCount)
        assertTrue(fragment.filteredWallpapers.all { it.category == "萌宠" })

        // Grid position 1 under the third category gives the bean the assertions below expect,
        // with index 2 and the matching asset url.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The detail is opened by an intent, so the test rebuilds that activity from the recorded
        // intent instead of seeing it start.
        val detail = shadowOf(host).nextStartedActivity
        val bean = detail.getSerializableExtra(WallPaperDetailActivity.EXTRA_WALLPAPER) as WallPaperBean
        assertEquals("萌宠" to 2, bean.category to bean.index)
        assertEquals("file:///android_asset/bizhi/animal/2.png", bean.url)

        val screen = Robolectric.buildActivity(WallPaperDetailActivity::class.java, detail).setup().get()
        // Glide decodes on its own threads: idle the main looper until the image is set.
        val image = screen.findViewById<ImageView>(R.id.wallpaper_detail_image)
        // The loop waits for up to 300 rounds of 10 ms, about 3 s in all, and stops as soon as a
        // drawable is set.
        for (i in 0 until 300) { ShadowLooper.idleMainLooper(); if (image.drawable != null) break; Thread.sleep(10) }
        assertNotNull(image.drawable)
        screen.findViewById<View>(R.id.wallpaper_detail_back).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aRecreatedViewKeepsFiveCategories() {
        val (main, fragment) = openTab<WallpaperFragment>(R.id.pnmdwz_bvikm_fyzwj)
        val fragments = main.get().supportFragmentManager
        // Detach then attach destroys and recreates the view but keeps the same fragment instance.
        // If categories were added again in view setup, this would count 10 with two selected
        // instead of 5 and 1.
        fragments.beginTransaction().detach(fragment).commitNow()
        fragments.beginTransaction().attach(fragment).commitNow()
        assertEquals(5, fragment.categories.size)
        assertEquals(1, fragment.categories.count { it.isSelected })
    }
}
