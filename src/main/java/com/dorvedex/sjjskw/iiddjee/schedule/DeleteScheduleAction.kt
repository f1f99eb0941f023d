/*
 * Deletes the activity's schedule through its view model, then watches keyEventResult and, when it
 * reports "delete_schedule", sets result 101 and finishes the activity.
 */
package com.dorvedex.sjjskw.iiddjee.schedule

class DeleteScheduleAction(private val activity: ScheduleEditActivity) : () -> Unit {

  private fun onDeleteSchedule(activity: ScheduleEditActivity, result: String) {
    when (result) {
      "delete_schedule" -> {
        activity.setResult(101)
        activity.finish()
      }
    }
  }

  override fun invoke() {
    val schedule = activity.scheduleModel
    // With no scheduleModel, nothing is deleted and no observer is added.
    schedule?.let {
      activity.viewModel.deleteSchedule(it, "delete_schedule")
      // Each call adds another observer, with the activity as its lifecycle owner.
      activity.viewModel.keyEventResult.observe(activity) { result ->
        onDeleteSchedule(activity, result)
      }
    }
  }
}
