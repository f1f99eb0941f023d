package com.app.core.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorvedex.sjjskw.iiddjee.nsjdjje.BaseActivity
import com.sc.bus.kyushu.R
import common.util.core.core.SpUtil

/** The settings items' page: a title, a back button, and either a web page ("url") or a text ("text"). */
class WebPageActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_web_page

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.web_page_title).text = intent.getStringExtra(EXTRA_TITLE)
        findViewById<View>(R.id.web_page_back).setOnClickListener { finish() }
        val url = intent.getStringExtra(EXTRA_URL)
        val web = findViewById<WebView>(R.id.web_page_web)
        val text = findViewById<TextView>(R.id.web_page_text)
        if (url != null) {
            text.visibility = View.GONE
            web.loadUrl(url)
        } else {
            web.visibility = View.GONE
            text.text = intent.getStringExtra(EXTRA_TEXT)
        }
    }

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_URL = "url"
        const val EXTRA_TEXT = "text"

        fun start(context: Context, title: String, url: String?, text: String?) = context.startActivity(
            Intent(context, WebPageActivity::class.java)
                .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_URL, url).putExtra(EXTRA_TEXT, text)
        )

        /** A settings target opening the agreement page whose link the splash stored under [key]. */
        fun link(fragment: Fragment, title: Int, key: String): () -> Unit =
            { start(fragment.requireContext(), fragment.getString(title), SpUtil.getString(key), null) }

        /** A settings target opening a page of plain text (the string [text], filled with [args]). */
        fun text(fragment: Fragment, title: Int, text: Int, vararg args: Any): () -> Unit =
            { start(fragment.requireContext(), fragment.getString(title), null, fragment.getString(text, *args)) }
    }
}
