/*
 * Reads an optional vertical-alignment expression from the JSON under the given key, turning
 * strings into values with DivAlignmentVertical.FROM_STRING.
 */
package com.yandex.div2

import com.yandex.div.internal.parser.JsonParser
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import org.json.JSONObject

object AlignmentVerticalReader : Function3<String, JSONObject, ParsingEnvironment, Expression<DivAlignmentVertical>?> {
    override operator fun invoke(key: String, json: JSONObject, env: ParsingEnvironment): Expression<DivAlignmentVertical>? {
        // The type helper is taken from DivStateTemplate, and parse problems go to the
        // environment's logger.
        return JsonParser.readOptionalExpression(json, key, DivAlignmentVertical.FROM_STRING, env.logger, env, DivStateTemplate.TYPE_HELPER_ALIGNMENT_VERTICAL)
    }
}
