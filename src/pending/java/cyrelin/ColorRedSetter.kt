/*
 * Returns a color with its red replaced by the given number, converted through
 * toColorIntComponentValue, and keeps alpha, green and blue.
 */
package cyrelin

import com.yandex.div.evaluable.function.toColorIntComponentValue
import com.yandex.div.evaluable.types.Color

object ColorRedSetter : (Color, Number) -> Color {
    override fun invoke(color: Color, value: Number): Color {
        return Color.argb(
            color.alpha,
            value.toDouble().toColorIntComponentValue(),
            color.green,
            color.blue
        )
    }
}
