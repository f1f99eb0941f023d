package app.theme.core.data.colors.model

/** One project icon of the icon picker: its level (1..18) and the colour level it shows (0 none). */
class IconItem {
    var iconIndex: Int = 0
    var color: Int = 0
}
