/*
 * Reads an optional string expression from the JSON under the given key, checking values against
 * TYPE_HELPER_STRING.
 */
package com.yandex.div2

import com.yandex.div.internal.parser.JsonParser
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import org.json.JSONObject

object StringReader : Function3<String, JSONObject, ParsingEnvironment, Expression<String>?> {
    override operator fun invoke(key: String, json: JSONObject, env: ParsingEnvironment): Expression<String>? {
        // No converter is passed, unlike the enum readers, so raw string values are kept as they
        // are.
        return JsonParser.readOptionalExpression(json, key, env.logger, env, TYPE_HELPER_STRING)
    }
}
