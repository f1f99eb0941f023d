package app.core.utils.logging

/**
 * level is mutable, so the threshold can be changed after construction.
 */
abstract class Logger(var level: LogLevel) {

    /**
     * Returns true when [lvl] is at or above the configured [level].
     */
    fun isEnabled(lvl: LogLevel) : Boolean {
        // Uses enum order: with level INFO, DEBUG gives false while INFO and ERROR give true.
        return level <= lvl
    }

    fun debug(msg: String) {
        log(LogLevel.DEBUG, msg)
    }

    fun error(msg: String) {
        log(LogLevel.ERROR, msg)
    }

    fun info(msg: String) {
        log(LogLevel.INFO, msg)
    }

    abstract fun log(level: LogLevel, msg: String)

}
