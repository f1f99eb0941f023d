package core.data.source.local.model.bean

/**
 * One sub-task of a schedule; a schedule keeps its list as Gson JSON in `Schedule.childTasks`.
 */
class SubTask(var title: String? = null, var checked: Boolean = false)
