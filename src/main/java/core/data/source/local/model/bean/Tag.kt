package core.data.source.local.model.bean

/**
 * A project (tag) a schedule belongs to: its name, icon level and colour level. The pickers mark
 * the chosen row with [isSelected]; custom projects carry the time they were created.
 */
class Tag(
    var name: String? = null,
    var icon: Int = 0,
    var color: Int = 0,
    private var selected: Boolean = false,
    var createTime: Long = 0
) {
    fun isSelected(): Boolean = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
