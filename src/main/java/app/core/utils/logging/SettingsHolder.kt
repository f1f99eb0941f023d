package app.core.utils.logging

/**
 * Logger with an [NumericWheelAdapter.ERROR] threshold that discards every message.
 */
class SettingsHolder : BottomSheetLauncher(level = NumericWheelAdapter.ERROR) {

    /**
     * Empty body, so debug, info and error all produce no output whatever level holds.
     */
    override fun log(level: NumericWheelAdapter, msg: String) {

    }

}
