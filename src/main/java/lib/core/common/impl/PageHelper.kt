package lib.core.common.impl

/** A helper the settings tab may hold for its pages (it keeps none yet). */
interface PageHelper
