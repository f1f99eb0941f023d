/*
 * Lets the user look up bus lines by name in one city, and shows saved history while the search
 * box is empty. Each edit to the search box is debounced on a main-thread Handler. Once typing
 * pauses, showSearchResults either lists the BusLineHistory entries or calls searchBusLine, which
 * starts an asynchronous BusLineSearch with this activity as its listener. onBusLineSearched turns
 * the returned BusLineItem list into BusLineBean rows in the shared beanList, and switches between
 * the list panel and the empty-message panel. Tapping a row records it in history and opens
 * BusLineDetailActivity with its line id and city code.
 */
package com.dorvedex.busline.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.busline.BusLineResult
import com.amap.api.services.busline.BusLineSearch
import com.amap.api.services.core.AMapException
import com.sc.bus.kyushu.R
import com.dorvedex.sjjskw.iiddjee.nsjdjje.BaseActivity
import com.dorvedex.bus.main.ui.adapter.BusLineAdapter
import app.common.ui.widget.dialog.confirm.ConfirmDialog
import app.feature.common.core.busline.history.BusLineHistory
import app.feature.common.core.busline.model.BusLineBean
import common.ui.widget.helper.ClickHelper
import ad.layer.AdLayer
import common.util.core.core.SpUtil
import common.core.util.util.ToastUtil

class BusLineSearchActivity : BaseActivity(), BusLineSearch.OnBusLineSearchListener {
    /**
     * Holds the latest query; onBusLineSearched compares each response's query against it with ==
     * so responses from earlier keywords are dropped.
     */
    var busLineQuery: BusLineQuery? = null
    /**
     * Always reset to 0 by searchBusLine, so only the first page of up to 10 lines is requested.
     */
    var pageNumber: Int = 0
    var busLineSearch: BusLineSearch? = null
    var busLineItems: List<BusLineItem>? = null
    var adapter: BusLineAdapter = BusLineAdapter()
    /**
     * Rows currently handed to the adapter; it holds either history beans or search results, and
     * each successful response clears and refills it in place.
     */
    var beanList: MutableList<BusLineBean> = ArrayList()

    override fun getLayoutId(): Int = R.layout.sroxfep_irld

    override fun initViews() {
        AdLayer.attach(this, findViewById(R.id.ldkngbf_exdftdp))
        AdLayer.setUp(this)
        // The city code from the launching intent replaces the default and is used both for
        // queries and for the beans sent to the detail screen.
        cityCode = java.lang.String.valueOf(intent.getStringExtra("cityCode"))
        findViewById<RecyclerView>(R.id.sruodxm_voep).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.sruodxm_voep).adapter = adapter
        // A tapped row is added to history before navigating, so it is listed the next time the
        // box is empty.
        adapter.setOnItemClick { bean: BusLineBean ->
            BusLineHistory.add(bean)
            val intent = Intent(
                this@BusLineSearchActivity,
                BusLineDetailActivity::class.java
            )
            intent.putExtra("busLineId", bean.busLineId)
            intent.putExtra("cityCode", bean.cityCode)
            startActivity(intent)
        }
        ClickHelper.bindClick(findViewById<AppCompatTextView>(R.id.lbyvjrd_wbcbqpa_cekeer), object : ClickHelper.OnClickCallback {
            override fun onClick() {
                finish()
            }
        })
        ClickHelper.bindClick(findViewById<AppCompatTextView>(R.id.qfceda_ibqg_qhgndk), object : ClickHelper.OnClickCallback {
            override fun onClick() {
                // History is cleared only after confirmation, and the empty-box state is then
                // redrawn from what BusLineHistory holds.
                val dialog = ConfirmDialog(this@BusLineSearchActivity, message = getString(R.string.bus_clear_history_confirm))
                dialog.setOnConfirm(object : ConfirmDialog.OnConfirmListener {
                    override fun onConfirm() {
                        BusLineHistory.clear()
                        showSearchResults("")
                    }
                })
                dialog.show()
            }
        })
        findViewById<EditText>(R.id.xcdz_crtr).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit cancels any pending search and schedules a new one, so a query runs only
            // after typing pauses for debounceDelay; typing three characters 200 ms apart sends
            // one search, 500 ms after the last.
            override fun afterTextChanged(s: Editable?) {
                // 移除之前的延迟任务
                handler.removeCallbacksAndMessages(null)
                // 创建新的延迟任务
                handler.postDelayed({
                    showSearchResults(s.toString())
                }, debounceDelay)
            }
        })
        // Draws the empty-box state at start, so history appears before any typing.
        showSearchResults("")
    }

    /**
     * Uses the main looper so the delayed searches and the view changes they make run on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val debounceDelay = 500L

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending debounced search so it cannot reach the views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun initData(bundle: Bundle?) {
        SpUtil.put("isFirst", true)
        SpUtil.put("isFirst1", true)
        AdLayer.show(
            this,
            findViewById<FrameLayout>(R.id.xtepcya_vjzc_cujrj)
        )
    }

    /**
     * Null or empty text chooses between the history list and the no-history message. Any other
     * text starts a search, and its outcome arrives later in onBusLineSearched.
     */
    fun showSearchResults(text: String?) {
        println("搜索的内容是：${text}")
        if (text == null || text.isEmpty()) {
            if (BusLineHistory.beans().size > 0) {
                findViewById<LinearLayout>(R.id.hiocpkb_jmskix_fbxghoa).visibility = View.GONE
                findViewById<LinearLayout>(R.id.jxmxjbw_knddd).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.qfceda_ibqg_qhgndk).visibility = View.VISIBLE
                beanList = BusLineHistory.beans()
                adapter.setData(beanList)
                adapter.notifyDataSetChanged()
            } else {
                findViewById<LinearLayout>(R.id.hiocpkb_jmskix_fbxghoa).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.jxmxjbw_knddd).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.ghlf_hfdhffy_hpmsqs).text = "暂无搜索记录"
                findViewById<AppCompatTextView>(R.id.qfceda_ibqg_qhgndk).visibility = View.GONE
            }
        } else {
            searchBusLine(text)
        }
    }

    /**
     * Default value, used until initViews assigns the value from the intent.
     */
    private var cityCode = "010"

    fun searchBusLine(keyword: String) {
        pageNumber = 0 // 第一页
        // Searches by line name within cityCode and asks for page 0 with a page size of 10.
        busLineQuery = BusLineQuery(keyword, BusLineQuery.SearchType.BY_LINE_NAME, cityCode)
        busLineQuery!!.setPageSize(10)
        busLineQuery!!.setPageNumber(pageNumber)
        try {
            // Building the search can throw AMapException; the error code is then shown in a
            // toast, and the listener is never registered for this query.
            busLineSearch = BusLineSearch(this, busLineQuery)
            busLineSearch!!.setOnBusLineSearchListener(this)
            busLineSearch!!.searchBusLineAsyn()
        } catch (e: AMapException) {
            e.printStackTrace()
            ToastUtil.showToast("线路查找失败，错误码为:${e.errorCode}")
        }
    }

    /**
     * Runs when the asynchronous search finishes. Only a success code with a matching query of the
     * line-name or line-id category changes the list; any other successful response is ignored
     * without a message.
     */
    override fun onBusLineSearched(result: BusLineResult?, rCode: Int) {
        println("搜索 到达搜索成功这里")
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            println("搜索 到达搜索成功这里--------------1")
            // Checks the response against the latest query, so late replies to keywords typed
            // earlier cannot overwrite newer results.
            if (result != null && result.getQuery() != null && result.getQuery() == busLineQuery) {
                println("搜索 到达搜索成功这里--------------2")
                if (result.getQuery().getCategory() == BusLineQuery.SearchType.BY_LINE_NAME || result.getQuery()
                        .getCategory() == BusLineQuery.SearchType.BY_LINE_ID
                ) {
                    println("搜索 到达搜索成功这里--------------3")
                    if (result.getPageCount() > 0 && result.getBusLines() != null && result.getBusLines().size > 0) {
                        println("搜索 到达搜索成功这里--------------4")
                        busLineItems = result.getBusLines()
                        println("搜索 到达搜索成功这里-------------" + busLineItems!!.size)
                        beanList.clear()
                        for (line in busLineItems!!) {
                            // Lines without an origin or terminal station are skipped, so the list
                            // can hold fewer rows than the response returned.
                            if (line.originatingStation.isNullOrEmpty() || line.terminalStation.isNullOrEmpty()) {
                                // 忽略
                            } else {
                                beanList.add(
                                    BusLineBean(
                                        line.busLineName,
                                        line.busLineId,
                                        line.originatingStation,
                                        line.terminalStation,
                                        cityCode
                                    )
                                )
                            }
                        }
                        adapter.setData(beanList)
                        adapter.notifyDataSetChanged()
                        findViewById<AppCompatTextView>(R.id.qfceda_ibqg_qhgndk).visibility =
                            View.GONE
                        findViewById<LinearLayout>(R.id.hiocpkb_jmskix_fbxghoa).visibility =
                            View.GONE
                        findViewById<LinearLayout>(R.id.jxmxjbw_knddd).visibility = View.VISIBLE
                    } else {
                        // A response with no pages or no lines empties the list and shows the
                        // no-results message instead.
                        beanList.clear()
                        adapter.setData(beanList)
                        adapter.notifyDataSetChanged()
                        findViewById<LinearLayout>(R.id.hiocpkb_jmskix_fbxghoa).visibility =
                            View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.ghlf_hfdhffy_hpmsqs).text =
                            "暂无相关结果,或关键词有误"
                        findViewById<LinearLayout>(R.id.jxmxjbw_knddd).visibility = View.GONE
                    }
                }
            }
        } else {
            // A non-success code only shows a toast with that code; the rows and panels stay as
            // they were.
            ToastUtil.showToast("线路查找失败，错误码为:$rCode")
        }
    }
}
