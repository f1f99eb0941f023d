/*
 * Hosts four tab pages in one container and switches between them from a bottom bar of four
 * LinearLayouts. initData creates the home page, drops tab pages restored into the container after
 * a recreation, and shows home through initHomeTab before wiring the click listeners. Each click
 * builds one transaction: hideAllFragments hides every page created so far, resetTabStyles greys
 * the whole bar, the status-bar font is set, the tab's page is added on first use or shown after
 * that, and the tab is highlighted and marked selected. The page fields and the views' isSelected
 * flags are the state these steps share. A back press exits only when it comes within two seconds
 * of the one before.
 */
package com.dorvedex.sjjskw.iiddjee

import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentTransaction

import com.gyf.immersionbar.ImmersionBar
import com.sc.bus.kyushu.R
import com.dorvedex.busline.ui.BusHomeFragment
import com.dorvedex.sjjskw.iiddjee.schedule.ScheduleCalendarFragment
import com.app.core.ui.settings.AccountCancelFragment
import com.dorvedex.sjjskw.iiddjee.nsjdjje.BaseActivity
import com.dorvedex.sjjskw.iiddjee.waldpjdje.WallpaperFragment

import common.core.util.util.ToastUtil

class MainActivity : BaseActivity() {
    /**
     * Nothing posts to this handler in this class; onDestroy still clears its queue.
     */
    private val uiHandler = Handler()
    /**
     * One instance per tab, created on first use and kept, so switching back shows the same page
     * instead of building a new one.
     */
    private lateinit var homeFragment: BusHomeFragment
    private lateinit var wallpaperFragment: WallpaperFragment
    private lateinit var calendarFragment: ScheduleCalendarFragment

    private lateinit var settingsFragment: AccountCancelFragment
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private var lastBackPressTime = 0L
    override fun getLayoutId() = R.layout.activity_main
    override fun initViews() {}
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Example: a press at 10,000 ms stores that time; a press at 11,500 ms is 1,500 ms later
        // and finishes the activity, while one at 12,500 ms is 2,500 ms later and shows the toast
        // again, restarting the window.
        if (currentTime - lastBackPressTime > 2000) {
            ToastUtil.showToast("再按一次退出程序")
            lastBackPressTime = currentTime
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message of this handler, so none can run
        // against a destroyed activity.
        uiHandler.removeCallbacksAndMessages(null)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 初始化Fragment
        if (!::homeFragment.isInitialized) {
            homeFragment = BusHomeFragment()
        }

        // Tab pages restored after a recreation are dropped, so the home tab added below is the
        // only page in the container.
        if (savedInstanceState != null) {
            val ft = supportFragmentManager.beginTransaction()
            supportFragmentManager.fragments.filter { it.id == R.id.rtxoozcy_vcyjr_htxelgq }.forEach { ft.remove(it) }
            // commitNow applies the removals at once, so the fragment list is already cleared when
            // initHomeTab adds the new home page.
            ft.commitNow()
        }

        // 初始化首页Tab
        initHomeTab()

        // 设置底部导航点击事件
        findViewById<LinearLayout>(R.id.esdgz_hbxuwmx_fvnny).setOnClickListener {
            // isSelected marks the tab on screen; initHomeTab or an earlier click set it and
            // resetTabStyles clears it, so tapping the current tab changes nothing.
            if (it.isSelected) return@setOnClickListener
            // 切换Fragment
            val ft = supportFragmentManager.beginTransaction()
            // Hiding every created page first leaves only the page added or shown below visible.
            hideAllFragments(ft)

            // 更新底部导航状态
            resetTabStyles()
            ImmersionBar.with(this)
                .statusBarDarkFont(true)   //沉浸式状太栏深色字体
                .init()
            // initData has already created homeFragment, so this normally takes the show branch.
            if (!::homeFragment.isInitialized) {
                homeFragment = BusHomeFragment()
                ft.add(R.id.rtxoozcy_vcyjr_htxelgq, homeFragment)
            } else {
                ft.show(homeFragment)
            }

            findViewById<TextView>(R.id.axhtzy_cpotvk_ptrngnd).setTextColor(resources.getColor(R.color.cffoof_ysjxix_dtezgn))
            findViewById<ImageView>(R.id.bflvx_naijq_lihlku).setImageResource(R.mipmap.axhtzy_cpotvk_ptrngnd)
            it.isSelected = true
            ft.commit()
        }

        findViewById<LinearLayout>(R.id.pnmdwz_bvikm_fyzwj).setOnClickListener {
            if (it.isSelected) return@setOnClickListener
            // 切换Fragment
            val ft = supportFragmentManager.beginTransaction()
            hideAllFragments(ft)

            // 更新底部导航状态
            resetTabStyles()
            // This is the only tab that switches the status bar to light text; the other three use
            // dark text.
            ImmersionBar.with(this)
                .statusBarDarkFont(false)   //沉浸式状太栏浅色字体
                .init()
            // The first visit adds the page to the container; later visits only show it, so its
            // state is kept.
            if (!::wallpaperFragment.isInitialized) {
                wallpaperFragment = WallpaperFragment()
                ft.add(R.id.rtxoozcy_vcyjr_htxelgq, wallpaperFragment)
            } else {
                ft.show(wallpaperFragment)
            }

            findViewById<TextView>(R.id.mrcsw_dhiwzfk).setTextColor(resources.getColor(R.color.cffoof_ysjxix_dtezgn))
            findViewById<ImageView>(R.id.lzeoidi_crwzmrr).setImageResource(R.mipmap.mrcsw_dhiwzfk)
            it.isSelected = true
            ft.commit()
        }

        findViewById<LinearLayout>(R.id.pbnp_hjcrbn).setOnClickListener {
            if (it.isSelected) return@setOnClickListener
            // 切换Fragment
            val ft = supportFragmentManager.beginTransaction()
            hideAllFragments(ft)

            // 更新底部导航状态
            resetTabStyles()
            ImmersionBar.with(this)
                .statusBarDarkFont(true)   //沉浸式状太栏深色字体
                .init()
            if (!::calendarFragment.isInitialized) {
                calendarFragment = ScheduleCalendarFragment()
                ft.add(R.id.rtxoozcy_vcyjr_htxelgq, calendarFragment)
            }
            // show runs on both branches; a page added in this same transaction is not hidden, so
            // show changes nothing for it.
            ft.show(calendarFragment)

            findViewById<TextView>(R.id.jkgr_xfzp_vbpnsso).setTextColor(resources.getColor(R.color.cffoof_ysjxix_dtezgn))
            findViewById<ImageView>(R.id.kygttq_cwfftj_rvnc).setImageResource(R.mipmap.jkgr_xfzp_vbpnsso)
            it.isSelected = true
            ft.commit()
        }
        findViewById<LinearLayout>(R.id.xfjt_bdxp).setOnClickListener {
            if (it.isSelected) return@setOnClickListener
            // 切换Fragment
            val ft = supportFragmentManager.beginTransaction()
            hideAllFragments(ft)

            // 更新底部导航状态
            resetTabStyles()
            ImmersionBar.with(this)
                .statusBarDarkFont(true)   //沉浸式状太栏深色字体
                .init()
            if (!::settingsFragment.isInitialized) {
                settingsFragment = AccountCancelFragment()
                ft.add(R.id.rtxoozcy_vcyjr_htxelgq, settingsFragment)
            }
            ft.show(settingsFragment)

            findViewById<TextView>(R.id.yeussl_rqfo_qyldhxp).setTextColor(resources.getColor(R.color.cffoof_ysjxix_dtezgn))
            findViewById<ImageView>(R.id.hfjqh_tsrxaq_hdrpetp).setImageResource(R.mipmap.yeussl_rqfo_qyldhxp)
            it.isSelected = true
            // commit is asynchronous, so the page switch lands just after the listener returns.
            ft.commit()
        }
    }

    /**
     * Called once from initData; it adds homeFragment without checking, so another call would add
     * the same page twice. The home tab starts out highlighted and selected, so a first tap on it
     * is ignored.
     */
    private fun initHomeTab() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)   //沉浸式状太栏深色字体
            .init()
        val ft = supportFragmentManager.beginTransaction()
        ft.add(R.id.rtxoozcy_vcyjr_htxelgq, homeFragment).commit()
        // 设置初始底部导航样式
        findViewById<TextView>(R.id.axhtzy_cpotvk_ptrngnd).setTextColor(resources.getColor(R.color.cffoof_ysjxix_dtezgn))
        findViewById<ImageView>(R.id.bflvx_naijq_lihlku).setImageResource(R.mipmap.axhtzy_cpotvk_ptrngnd)
        findViewById<LinearLayout>(R.id.esdgz_hbxuwmx_fvnny).isSelected = true
    }

    /**
     * Sets all four tabs to the unselected colour and icons and clears their flags; each click
     * handler then highlights just its own tab.
     */
    private fun resetTabStyles() {
        findViewById<LinearLayout>(R.id.esdgz_hbxuwmx_fvnny).isSelected = false
        findViewById<LinearLayout>(R.id.pnmdwz_bvikm_fyzwj).isSelected = false
        findViewById<LinearLayout>(R.id.pbnp_hjcrbn).isSelected = false
        findViewById<LinearLayout>(R.id.xfjt_bdxp).isSelected = false
        findViewById<TextView>(R.id.axhtzy_cpotvk_ptrngnd).setTextColor(resources.getColor(R.color.cvnrr_wusdz_bddsz))
        findViewById<TextView>(R.id.mrcsw_dhiwzfk).setTextColor(resources.getColor(R.color.cvnrr_wusdz_bddsz))
        findViewById<TextView>(R.id.jkgr_xfzp_vbpnsso).setTextColor(resources.getColor(R.color.cvnrr_wusdz_bddsz))
        findViewById<TextView>(R.id.yeussl_rqfo_qyldhxp).setTextColor(resources.getColor(R.color.cvnrr_wusdz_bddsz))
        findViewById<ImageView>(R.id.bflvx_naijq_lihlku).setImageResource(R.mipmap.mbul_psqzzp_arjzuj)
        findViewById<ImageView>(R.id.lzeoidi_crwzmrr).setImageResource(R.mipmap.jlrfao_dnhtcb_oysavh)
        findViewById<ImageView>(R.id.kygttq_cwfftj_rvnc).setImageResource(R.mipmap.nxwk_bill_wglx)
        findViewById<ImageView>(R.id.hfjqh_tsrxaq_hdrpetp).setImageResource(R.mipmap.pjtbb_uxdd_yjyk)
    }

    /**
     * Only pages already created are hidden, because reading an uninitialized lateinit field
     * throws UninitializedPropertyAccessException.
     */
    private fun hideAllFragments(ft: FragmentTransaction) {
        if (::homeFragment.isInitialized) ft.hide(homeFragment)
        if (::wallpaperFragment.isInitialized) ft.hide(wallpaperFragment)
        if (::calendarFragment.isInitialized) ft.hide(calendarFragment)
        if (::settingsFragment.isInitialized) ft.hide(settingsFragment)
    }

}
