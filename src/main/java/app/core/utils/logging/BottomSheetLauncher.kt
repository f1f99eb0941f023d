package app.core.utils.logging

/**
 * level is mutable, so the threshold can be changed after construction.
 */
abstract class BottomSheetLauncher(var level: NumericWheelAdapter) {

    /**
     * Returns true when [lvl] is at or above the configured [level].
     */
    fun isEnabled(lvl: NumericWheelAdapter) : Boolean {
        // Uses enum order: with level INFO, DEBUG gives false while INFO and ERROR give true.
        return level <= lvl
    }

    fun debug(msg: String) {
        log(NumericWheelAdapter.DEBUG, msg)
    }

    fun error(msg: String) {
        log(NumericWheelAdapter.ERROR, msg)
    }

    fun info(msg: String) {
        log(NumericWheelAdapter.INFO, msg)
    }

    abstract fun log(level: NumericWheelAdapter, msg: String)

}
