package app.ads

/**
 * Single-use message supplier for the default native style log; [state] selects the ad network.
 */
class NativeStyleLog(
    private val title: String,
    private val style: Int,
    private val state: Int,
) : () -> String {
    /**
     * Any state other than 0 is reported as Max.
     */
    private val stateInfo: String get() = when (state) {
        0 -> "Admob: use default native style"
        else -> "Max: use default native style"
    }

    /**
     * The style is logged as its raw integer.
     */
    override fun invoke(): String = "$title, $stateInfo, target style: $style"
}
