/*
 * An Exception whose parent is passed on as its cause, so getCause returns it.
 */
package app.core.utils.exceptions

class WrappedException(msg: String, parent: Exception) : Exception(msg, parent) {}
