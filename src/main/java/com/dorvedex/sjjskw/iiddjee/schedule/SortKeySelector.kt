package com.dorvedex.sjjskw.iiddjee.schedule

import com.lorvinex.cnjdkd.psdjke.Schedule as SettingsHolder

/**
 * Function object that returns each holder's sort key, for use as a sort selector.
 */
object SortKeySelector : (SettingsHolder) -> Comparable<*> {
    override fun invoke(it: SettingsHolder): Comparable<*> =
        it.isComplate
}
