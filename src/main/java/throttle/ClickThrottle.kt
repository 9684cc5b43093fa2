package throttle

/** The time of the last accepted click, by click key. */
object ClickThrottle {
    val lastClickTimes = HashMap<String, Long>()
}
