/*
 * Registers a builder input keyed by its runtime class rather than a static type.
 */
package di.builder

import com.yandex.yatagan.AutoBuilder

object BuilderInputs {
    fun AutoBuilder.withInput(input: Any): AutoBuilder {
        return provideInput(input, input::class.java)
    }
}
