package app.core.utils.logging

/**
 * Logger with an [LogLevel.ERROR] threshold that discards every message.
 */
class NoOpLogger : Logger(level = LogLevel.ERROR) {

    /**
     * Empty body, so debug, info and error all produce no output whatever level holds.
     */
    override fun log(level: LogLevel, msg: String) {

    }

}
