/*
 * Maps an integer kind to a lazily built log string or a Gson instance. The companion keeps one
 * shared instance per kind, so callers use named values instead of raw numbers.
 */
package ad.convert

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

/**常量日志内容。
 *
 * */
class AdConverterMessages(private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (this.kind) {
            // Kind 0 yields a new Gson on each call, not text. Its naming policy maps a field such
            // as adPositions to the JSON key ad_positions.
            0 -> GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
            1 -> "AdConverter, checkConfig: config is empty"
            2 -> "AdConverter, checkConfig: adPositions is empty"
            3 -> "AdConverter, checkConfig: ids is empty"
            4 -> "AdConverter, checkConfig: styles is empty"
            5 -> "AdConverter, checkConfig: plans is empty"
            6 -> "AdConverter, toAdScenes: config is null"
            7 -> "CtaAnimation: onAnimationEnd"
            8 -> "CtaAnimation: onAnimationRepeat"
            else -> "CtaAnimation: onAnimationStart"
        }
    }

    /**
     * Kind 9 has no branch of its own. It falls into else and gives the onAnimationStart text, as
     * does any other unlisted kind.
     */
    companion object {
        val animationEndMessage = AdConverterMessages(7)
        val animationRepeatMessage = AdConverterMessages(8)
        val animationStartMessage = AdConverterMessages(9)
        val configEmptyMessage = AdConverterMessages(1)
        val configNullMessage = AdConverterMessages(6)
        val gsonFactory = AdConverterMessages(0)
        val idsEmptyMessage = AdConverterMessages(3)
        val plansEmptyMessage = AdConverterMessages(5)
        val positionsEmptyMessage = AdConverterMessages(2)
        val stylesEmptyMessage = AdConverterMessages(4)
    }
}
