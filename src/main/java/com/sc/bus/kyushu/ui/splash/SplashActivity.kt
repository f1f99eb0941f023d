/*
 * Shows a splash screen that first stores the agreement links, then either starts the splash flow
 * at once if the user has already agreed or asks through a dialog and closes the activity on
 * rejection. Starting the splash records map privacy consent, plays the animation, requests
 * account keys, reads the "index" extra and schedules a jump to MainActivity after 3000 ms. The
 * jump passes the index on and is guarded by jumpAllowed so it runs once, and pending posts are
 * cleared on destroy.
 */
package com.sc.bus.kyushu.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.amap.api.maps.MapsInitializer
import com.dorvedex.sjjskw.iiddjee.MainActivity
import com.dorvedex.sjjskw.iiddjee.nsjdjje.BaseActivity
import com.core.app.config.AppConfigManager
import com.ny.key.AccountCallBack
import com.ny.key.KeyInfro
import com.sc.bus.kyushu.R
import common.data.core.core.AgreementStore
import common.net.core.core.RetrofitClient
import common.util.core.core.ChannelUtil
import common.util.core.core.SpUtil
import common.widget.core.core.core.core.AgreementDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {

    private val delayHandler = Handler()
    /**
     * Reads targetIndex when it runs, not when it is created, so it uses the value set in
     * startSplash before the post.
     */
    private val jumpRunnable = Runnable { goToMain(targetIndex) }
    private val mainHandler = Handler(Looper.getMainLooper())
    private var targetIndex: Int = 0
    /**
     * The first goToMain call sets this to false, so later calls return without opening
     * MainActivity again.
     */
    private var jumpAllowed: Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending jump so a destroyed splash does not open MainActivity three seconds
        // later.
        delayHandler.removeCallbacksAndMessages(null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes the back key so the splash cannot be left with it, while other keys still reach
        // the base class.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) return true
        return super.onKeyDown(keyCode, event)
    }

    fun startSplash() {
        // This runs only after agreement is stored or confirmed, so map consent is never set
        // before the user agrees.
        MapsInitializer.updatePrivacyAgree(this, true)
        MapsInitializer.updatePrivacyShow(this, true, true)
        findViewById<LottieAnimationView>(R.id.geqfba_nashls).visibility = View.VISIBLE
        findViewById<LottieAnimationView>(R.id.geqfba_nashls).playAnimation()

        fetchAccountKeys()
        // A missing extra gives 0, while an intent carrying index 2 opens MainActivity with index
        // 2.
        targetIndex = intent.getIntExtra("index", 0)
        delayHandler.postDelayed(jumpRunnable, 3000)
    }

    override fun getLayoutId() = R.layout.amap_bus_splah

    override fun initView(savedInstanceState: Bundle?) {
        // Runs before the agreement check, so the links are stored or requested even while the
        // dialog is showing.
        loadAgreementLinks()

        if (AgreementStore.instance.isAgreed()) { startSplash(); return }

        AgreementDialog.show(this, object : AgreementDialog.ConfirmListener {
            // Agreement is saved before onAgreed and startSplash, so the next launch skips the
            // dialog.
            override fun onConfirm() { AgreementStore.instance.setAgreed(true); AppConfigManager.instance.onAgreed(); startSplash() }
            override fun onReject() { finish() }
        })
    }

    fun loadAgreementLinks() {
        // The Baidu channel uses fixed agreement pages
        if (ChannelUtil.getChannel(this) == "baidu") {
            SpUtil.putString(
                "privacy_agreement",
                "https://h5.protocols.example/protocol-config/jzgj/0470a7c120d54ab6a8f1e84e489bfe56.html"
            )
            SpUtil.putString(
                "user_agreement",
                "https://h5.protocols.example/protocol-config/jzgj/c01f873d5f804b82a6d9eef628eb3025.html"
            )
            SpUtil.putString(
                "sdk_list_agreement",
                "https://h5.protocols.example/protocol-config/jzgj/422d7ea39afe448898c771c2d5652ef5.html"
            )
            SpUtil.putString(
                "detailed_list_agreement",
                "https://h5.protocols.example/protocol-config/jzgj/30e43258fc7541edb9b37721a28d9364.html"
            )
            // This channel returns here and never sends the server request.
            return
        }

        // Fetch from server
        CoroutineScope(Dispatchers.IO).launch {
            // Any exception leaves the values stored by an earlier run untouched.
            try {
                val response = RetrofitClient(2).getApiService().getAgreementList()
                // Only a 200 code with a non-null list writes anything. Each item's protocolType
                // picks the key: 1 privacy, 2 user, 7 SDK list, 8 detailed list. Null items and
                // other types are skipped, and if a type repeats, the last item wins.
                if (response.code == 200 && response.data != null) {
                    for (item in response.data) {
                        if (item != null && item.protocolType == 1) SpUtil.putString("privacy_agreement", item.protocolUrl)
                        if (item != null && item.protocolType == 2) SpUtil.putString("user_agreement", item.protocolUrl)
                        if (item != null && item.protocolType == 7) SpUtil.putString("sdk_list_agreement", item.protocolUrl)
                        if (item != null && item.protocolType == 8) SpUtil.putString("detailed_list_agreement", item.protocolUrl)
                    }
                }
            } catch (e: Exception) {}
        }
    }

    fun goToMain(index: Int) {
        if (!jumpAllowed) return
        jumpAllowed = false
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        // If MainActivity is already in the task, the activities above it are cleared instead of
        // stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("index", index)
        startActivity(intent)
        // Finishing means back from MainActivity does not return to the splash.
        finish()
    }

    fun fetchAccountKeys() {
        KeyInfro.getAcccount("jzgj", false, "YOUR_ACCOUNT_ID", object : AccountCallBack {
            // Both keys are stored before onAccountReady runs, so that hook can read them.
            override fun zijieInfro(ak: String, sk: String) {
                SpUtil.putString("huoshan_ak", ak)
                SpUtil.putString("huoshan_sk", sk)
                onAccountReady()
            }

            override fun error() {
            }
        })
    }

    override fun onAccountReady() {
    }
}
