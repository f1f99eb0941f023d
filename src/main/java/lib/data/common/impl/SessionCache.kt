package lib.data.common.impl

/** The per-session cache the settings tab clears when it opens; this app caches nothing per session, so there is nothing to drop. */
object SessionCache {
    fun clear() {}
}
