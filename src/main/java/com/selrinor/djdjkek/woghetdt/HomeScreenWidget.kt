/*
 * Keeps the "isCreateWg" flag in SpUtil true while at least one of these home-screen widgets
 * exists and false after the last one is removed. onUpdate builds the widget layout once per
 * provider instance, makes a tap open SplashActivity and pushes those views to every widget of
 * this provider.
 */
package com.selrinor.djdjkek.woghetdt

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.sc.bus.kyushu.R
import com.sc.bus.kyushu.ui.splash.SplashActivity

import common.util.core.core.SpUtil

class HomeScreenWidget : AppWidgetProvider() {

    /**
     * Cached only for the life of this provider instance; a new instance builds the views again.
     */
    private var widgetViews: RemoteViews? = null

    override fun onDisabled(context: Context?) {
        //全部的小部件删除调用
        super.onDisabled(context)
        SpUtil.put("isCreateWg", false)
    }

    override fun onEnabled(context: Context?) {
        //桌面小部件启动回调
        super.onEnabled(context)
        SpUtil.put("isCreateWg", true)
    }

    @SuppressLint("RemoteViewLayout", "SuspiciousIndentation")
    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        //小部件布局更新
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        if (widgetViews == null) {
            widgetViews = RemoteViews(context!!.packageName, R.layout.widget_layout)
                val pendingIntent =
                    PendingIntent.getActivity(context, 0, Intent(context, SplashActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                widgetViews!!.setOnClickPendingIntent(R.id.oygrttyt_kawwm_xhuofk, pendingIntent)
        }
            val componentName = context?.let { ComponentName(it, HomeScreenWidget::class.java) }
            // Updating through the ComponentName refreshes every widget of this provider, not only
            // the ids passed in.
            appWidgetManager!!.updateAppWidget(componentName, widgetViews)
    }
}
