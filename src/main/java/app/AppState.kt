package app

/** State of this run of the app. */
object AppState {
    /** True when the app had not been started (and agreed to) before this run. */
    @JvmField
    var isFirst: Boolean = false
}
