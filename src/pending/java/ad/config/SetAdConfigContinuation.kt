/*
 * A continuation object for AdScenes.setAdConfig. Its public fields hold values across a
 * suspension, and invokeSuspend re-enters setAdConfig with this object.
 */
package ad.config

import android.content.Context
import com.kk.adpack.scene.AdScenes
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**广告配置更新异步任务。
 *
 * */
class SetAdConfigContinuation(
    private val scenes: AdScenes,
    continuation: Continuation<Any?>?
) :
    ContinuationImpl(continuation) {
    var savedState: Any? = null
    var callback: Function1<*, *>? = null
    var context: Context? = null
    var result: Any? = null
    var label: Int = 0

    /**
     * The resumed value is stored first, and label's sign bit is set, before re-entry.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // 置最高位，标记为从挂起处恢复
        label = label or Int.MIN_VALUE
        // The null arguments are passed as placeholders. This continuation is the argument that
        // carries the resumed state.
        return scenes.setAdConfig(
            null,
            null,
            null,
            null,
            this
        )
    }
}
