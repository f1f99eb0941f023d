/*
 * Checks PhotoPickerActivity against a fake gallery: a ContentProvider registered under the media
 * authority answers every query with one DATA row per entry in the shared paths list. The test
 * fills that list before the activity starts, including a text file and a path with no file behind
 * it, so the grid's item count shows which rows the picker keeps. It then taps three images with a
 * count of 4 passed in the intent and reads the toast, the counter label and the result that the
 * confirm view sends back.
 */
package com.dorvedex.sjjskw.iiddjee.schedule

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sc.bus.kyushu.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit

/** The photo picker lists the gallery's existing images and caps the choice at 6 less those already chosen. */
@RunWith(RobolectricTestRunner::class)
class PhotoPickerActivityTest {

    /** The device gallery (MediaStore) with the images of [paths]. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        /**
         * Projection, selection and sort arguments are ignored; every query gets a new
         * single-column cursor built from paths at the moment of the call.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { paths.forEach { addRow(arrayOf(it)) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    companion object {
        /**
         * Kept in the companion because Robolectric instantiates the provider itself, so the test
         * cannot hand it data through a constructor.
         */
        val paths = ArrayList<String>()
    }

    @Test
    fun picksExistingImagesUpToTheRemainingCount() {
        // A dot in the folder's name does not hide its images.
        val dir = Files.createTempDirectory("my.gallery").toFile()
        // The list is static, so entries left by an earlier test in the same JVM are dropped
        // first.
        paths.clear()
        paths += (0..3).map { File(dir, "p$it.jpg").apply { writeText("x") }.path }
        paths += File(dir, "note.txt").apply { writeText("x") }.path
        paths += File(dir, "gone.png").path
        // MediaStore uses the authority "media", so the picker's image query is routed to Gallery.
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        val activity = Robolectric.buildActivity(PhotoPickerActivity::class.java,
            Intent().putExtra("isSelectorqNumber", 4)).setup().get()

        activity.findViewById<View>(R.id.hzifg_rimryi).performClick()
        // Confirming with nothing selected only shows a warning.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast())
        // Advances the looper clock by 600 ms, so work that opening the screen or the click posted
        // with a delay has run before the grid is read.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)

        val grid = activity.findViewById<RecyclerView>(R.id.ambve_vqkylz_hhdas)
        // A RecyclerView outside a laid-out window creates no view holders until it is measured
        // and laid out; the large bounds leave room for every row.
        grid.measure(0, 0); grid.layout(0, 0, 1000, 2000)
        // Four of six paths remain: the text file and the path with no file are dropped, and the
        // dot in the folder's name hides nothing.
        assertEquals(4, grid.adapter!!.itemCount)
        (0..2).forEach { grid.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        // With 4 passed in the cap is 6 − 4 = 2, so the third tap is refused with this toast and
        // the label stays at 2.
        assertEquals("最多支持选择2张", ShadowToast.getTextOfLatestToast())
        assertEquals("已选择图片2张", activity.findViewById<TextView>(R.id.szzr_qzxbilg_uhns).text.toString())

        activity.findViewById<View>(R.id.hzifg_rimryi).performClick()
        assertEquals(101, shadowOf(activity).resultCode)
        // Only the first two tapped rows come back, as full paths in gallery order.
        assertEquals(paths.take(2), shadowOf(activity).resultIntent.getStringArrayListExtra("photos"))
    }
}
