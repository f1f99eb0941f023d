package com.dorvedex.sjjskw.iiddjee.schedule

import com.lorvinex.cnjdkd.psdjke.Schedule

/**
 * Function object that returns each schedule's sort key (its done flag), for use in sorting.
 */
object SortKeySelector : (Schedule) -> Comparable<*> {
    override fun invoke(schedule: Schedule): Comparable<*> =
        schedule.isComplate
}
