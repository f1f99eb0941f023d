package lib.core.common.impl

/** A listener the settings tab may hold for its items (it keeps none yet). */
interface SettingsListener
