package app.theme.core.data.colors

import common.project.core.core.ui.ProjectTypes

/** The colour level of each schedule colour name (the reverse of [ProjectTypes.names]). */
object ColorNames {
    val names: Map<String, Int> = ProjectTypes.names.withIndex()
        .filter { it.index > 0 }
        .associate { it.value to it.index }
}
