package app.core.utils.logging

/**
 * Log levels, from most to least verbose.
 */
enum class LogLevel {
    /**
     * isEnabled compares by declaration order, so reordering these entries changes which levels
     * pass.
     */
    DEBUG,
    INFO,
    ERROR
}
