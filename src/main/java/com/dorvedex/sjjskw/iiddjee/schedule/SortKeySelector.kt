package com.dorvedex.sjjskw.iiddjee.schedule

import com.lorvinex.cnjdkd.psdjke.Schedule

/**
 * Function object that returns each holder's sort key, for use as a sort selector.
 */
object SortKeySelector : (Schedule) -> Comparable<*> {
    override fun invoke(it: Schedule): Comparable<*> =
        it.isComplate
}
