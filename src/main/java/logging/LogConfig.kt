package logging

/** The log switch: debug logging stays off unless isDebug is set. */
object LogConfig {
    @JvmField
    var isDebug: Boolean = false
}
