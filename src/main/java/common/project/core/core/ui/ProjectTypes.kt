package common.project.core.core.ui

/**
 * The schedule colours by level: names[level] is the colour stored as a schedule's
 * monthViewBackground (level 0 is "no colour"). The same colours fill the level drawables.
 */
object ProjectTypes {
    val names: List<String> = listOf(
        "",
        "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3",
        "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39",
        "#FFC107", "#FF9800", "#FF5722", "#795548", "#9E9E9E", "#607D8B"
    )
}
