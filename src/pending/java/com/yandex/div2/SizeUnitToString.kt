/*
 * Turns a DivSizeUnit into its string form through DivSizeUnit.Converter.
 */
package com.yandex.div2

object SizeUnitToString : Function1<DivSizeUnit, String> {
    override operator fun invoke(v: DivSizeUnit): String = DivSizeUnit.Converter.toString(v)
}
