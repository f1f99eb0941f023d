/*
 * Shows one wallpaper. start() passes the WallPaperBean as a Serializable extra. initView, which
 * BaseActivity runs right after setting the layout, reads the bean back, loads its url with Glide
 * and lets the back view finish the screen.
 */
package com.dorvedex.sjjskw.iiddjee.waldpjdje

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dorvedex.sjjskw.iiddjee.nsjdjje.BaseActivity
import com.dorvedex.sjjskw.iiddjee.waldpjdje.benadj.WallPaperBean
import com.sc.bus.kyushu.R

/** Shows the chosen wallpaper's image, with a back button. */
class WallPaperDetailActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_wallpaper_detail

    override fun initView(savedInstanceState: Bundle?) {
        // The cast needs the extra: opening this screen without a WallPaperBean under
        // EXTRA_WALLPAPER throws here.
        val bean = intent.getSerializableExtra(EXTRA_WALLPAPER) as WallPaperBean
        Glide.with(this).load(bean.url).into(findViewById<ImageView>(R.id.wallpaper_detail_image))
        findViewById<View>(R.id.wallpaper_detail_back).setOnClickListener { finish() }
    }

    companion object {
        const val EXTRA_WALLPAPER = "wallpaper"

        fun start(activity: Activity, bean: WallPaperBean) =
            activity.startActivity(Intent(activity, WallPaperDetailActivity::class.java).putExtra(EXTRA_WALLPAPER, bean))
    }
}
