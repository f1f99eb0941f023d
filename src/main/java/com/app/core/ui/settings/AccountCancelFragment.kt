/*
 * Settings screen that, when its view is set up, clears the session cache, attaches ad views, and
 * wires a recommendation toggle plus a set of links, each opening a page through AdLayer.openPage
 * with its own target object. Confirming the cancel dialog shows a toast and posts logoutAndExit
 * on the main looper three seconds later. That step clears the Handler queue, overwrites two
 * preference keys, turns reporting off and exits through AppManager. EventBus registration happens
 * in initView and is undone in onDestroy, which also drops every queued Handler callback, so a
 * pending exit does not run once the fragment is destroyed.
 */
package com.app.core.ui.settings

import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.shared.event.model.AccountEvent
import com.sc.bus.kyushu.R
import com.umeng.analytics.MobclickAgent
import com.dorvedex.sjjskw.iiddjee.nsjdjje.BaseFragment
import common.ui.widget.helper.ClickHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Job
import lib.core.common.impl.CancelDialog
import lib.core.common.impl.PageHelper
import lib.core.common.impl.SettingsListener
import lib.config.common.impl.RecommendSetting
import lib.data.common.impl.AppManager
import common.util.core.core.SpUtil
import ad.layer.AdLayer
import lib.data.common.impl.SessionCache
import lib.view.common.impl.ReportSetting

class AccountCancelFragment : BaseFragment() {
    private var dialog: CancelDialog? = null
    /**
     * Created on the first showCancelDialog call and reused after that.
     */
    private var cancelDialog: CancelDialog? = null
    private var listener: SettingsListener? = null
    private var helper: PageHelper? = null

    private var pendingTask: Job? = null
    /**
     * Bound to the main looper so that exitRunnable runs on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Kept as a single field so the same instance is posted and later cleared along with the rest
     * of the queue.
     */
    private val exitRunnable = Runnable {
        logoutAndExit()
    }

    override fun getLayoutId() = R.layout.bxfcxc

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every callback and message. If the user confirms and then leaves
        // this screen within the 3 s delay, the exit never happens.
        mainHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
       pendingTask?.cancel()
    }

    override fun initView() {
        // Paired with unregister in onDestroy; onEvent supplies the @Subscribe method that
        // EventBus requires for registration to succeed.
        EventBus.getDefault().register(this)
        SessionCache.clear()
        AdLayer.attach(requireActivity(),requireView().findViewById<RelativeLayout>(R.id.plznnob_dsli_uhgey))
        AdLayer.loadInto(requireActivity(),requireView().findViewById<FrameLayout>(R.id.rellc_tpjdxzx))
        // The button's selected state starts as the stored recommendation flag.
        requireView().findViewById<ImageButton>(R.id.qasfpz_cothbtg).isSelected = RecommendSetting.getInstance().isEnabled

        requireView().findViewById<ImageButton>(R.id.qasfpz_cothbtg).let { ClickHelper.bindClick(it, object : ClickHelper.OnClickCallback { override fun onClick() {
            AdLayer.openPage(requireActivity(),false,ToggleTarget)
            // Flips the state and then stores the new value, so the button and the setting stay in
            // step: a stored true becomes false after one tap.
            it.isSelected = !it.isSelected
            RecommendSetting.getInstance().put(it.isSelected)
        } }) }

        // Assigning the flags replaces the paint's existing flags with the underline flag alone.
        requireView().findViewById<TextView>(R.id.pskwn_xvpegq).paint.flags = Paint.UNDERLINE_TEXT_FLAG

        ClickHelper.bindClick(requireView().findViewById<TextView>(R.id.pskwn_xvpegq), object :
            ClickHelper.OnClickCallback {
            override fun onClick() {
                AdLayer.openPage(requireActivity(),false,PrivacyPolicyTarget(this@AccountCancelFragment))
            }
        })

        ClickHelper.bindClick(requireView().findViewById<RelativeLayout>(R.id.wrwflj_nije_wfsckq), object :
            ClickHelper.OnClickCallback {
            override fun onClick() {
                MobclickAgent.onEvent(requireActivity(), "ysxy")
                AdLayer.openPage(requireActivity(),false,UserAgreementTarget(this@AccountCancelFragment))
            }
        })

        ClickHelper.bindClick(requireView().findViewById(R.id.pbcae_ooprbft), object :
            ClickHelper.OnClickCallback {
            override fun onClick() {
                AdLayer.openPage(requireActivity(),false,ContactTarget(this@AccountCancelFragment))
            }
        })

        ClickHelper.bindClick(requireView().findViewById(R.id.xjpjdqd_riqsnkn_agtibth), object :
            ClickHelper.OnClickCallback {
            override fun onClick() {
                AdLayer.openPage(requireActivity(),false,ThirdPartyTarget(this@AccountCancelFragment))
            }
        })

        ClickHelper.bindClick(requireView().findViewById(R.id.wkmzuft_qrrjhs), object :
            ClickHelper.OnClickCallback {
            override fun onClick() {
                AdLayer.openPage(requireActivity(),false,ServiceTarget(this@AccountCancelFragment))
            }
        })

        ClickHelper.bindClick(requireView().findViewById(R.id.swidir_fwhbwzr), object :
            ClickHelper.OnClickCallback {
            override fun onClick() {
                MobclickAgent.onEvent(requireActivity(), "yhxy")
                AdLayer.openPage(requireActivity(),false,DataTarget(this@AccountCancelFragment))
            }
        },1000)

        ClickHelper.bindClick(requireView().findViewById(R.id.ukvtvk_ceihc_nnnnso), object :
            ClickHelper.OnClickCallback {
            override fun onClick() {
                AdLayer.openPage(requireActivity(),false,CopyrightTarget(this@AccountCancelFragment))
            }
        })

        ClickHelper.bindClick(requireView().findViewById(R.id.yraesa_sxxkll), object :
            ClickHelper.OnClickCallback {
            override fun onClick() {
                AdLayer.openPage(requireActivity(),false,RuleTarget(this@AccountCancelFragment))
            }
        })

        ClickHelper.bindClick(requireView().findViewById(R.id.xtckiyl_yofy), object :
            ClickHelper.OnClickCallback {
            override fun onClick() {
                AdLayer.openPage(requireActivity(),false,AboutTarget(this@AccountCancelFragment))
            }
        })

        ClickHelper.bindClick(requireView().findViewById(R.id.hgqbo_efmfvuz), object :
            ClickHelper.OnClickCallback {
            override fun onClick() {
                AdLayer.openPage(requireActivity(),false,DeclarationTarget(this@AccountCancelFragment))
            }
        })

    }

    /**
     * The dialog is built once, but the confirm callback is set and the dialog is shown on every
     * call.
     */
    fun showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = CancelDialog(requireActivity(), 1)
        }

        cancelDialog!!.setOnConfirm(object : CancelDialog.Callback(){
            override fun onClick() {
                Toast.makeText(requireActivity(),"已注销，3s后将自动退出应用",Toast.LENGTH_SHORT).show()
                // If confirm fires twice, two copies of exitRunnable are queued. The first to run
                // clears the queue at the start of logoutAndExit, so the exit steps run only once.
                mainHandler.postDelayed(exitRunnable, 3000)
            }
        })

        cancelDialog!!.show()
    }

    /**
     * 退出登录
     */
    private fun logoutAndExit() {
        // 清除 Handler 消息
        mainHandler.removeCallbacksAndMessages(null)

        // 清理本地状态
        SpUtil.putLong("permission", 0)
        // Values are overwritten rather than removed: permission becomes 0 and city_manager an
        // empty string. Reporting is switched off before the app exits.
        SpUtil.putString("city_manager", "")
        ReportSetting.setReporting(false);

        // 退出应用
        AppManager.getInstance().exit()
    }

    /**
     * The body is empty, so this fragment adds no work here.
     */
    override fun onFinish() {
    }

    /**
     * The body is empty, so an AccountEvent has no effect; the method exists so that registration
     * has a subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) // 只有在主线程才会执行此回调
    fun onEvent(event: AccountEvent) {
    }
}
