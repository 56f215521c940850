/*
 * Builds a config parse error log line on invocation: kind 0 means local, any other kind remote.
 */
package ad.config

/**自定义异常日志内容。
 *
 * */
class ExceptionLogMessage(private val error: Exception, private val kind: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> "parseLocalConfig: $error"
            else -> "parseRemoteConfig: $error"
        }
    }
}
