package app.theme.core.data.colors.model

/** One colour of the colour picker: its level (1..18) and whether it is chosen. */
class ColorItem {
    var value: Int = 0
    private var selected = false

    fun isSelected(): Boolean = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
