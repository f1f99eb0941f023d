/*
 * An Exception subclass holding only a message, with no cause attached.
 */
package app.core.utils.exceptions

class LoggerException(msg: String) : Exception(msg) {}
