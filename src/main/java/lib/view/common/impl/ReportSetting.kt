package lib.view.common.impl

import common.util.core.core.SpUtil

/** The stored switch for reporting usage data; cancelling the account turns it off. */
object ReportSetting {
    fun setReporting(on: Boolean) = SpUtil.putBoolean("reporting", on)
}
