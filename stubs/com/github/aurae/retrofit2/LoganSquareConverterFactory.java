// Stand-in for com.github.aurae.retrofit2:converter-logansquare (not served): converts no type, so
// Retrofit passes every body to the next converter the caller registers. Called members only.
package com.github.aurae.retrofit2;

import retrofit2.Converter;

public final class LoganSquareConverterFactory extends Converter.Factory {
    public static LoganSquareConverterFactory create() {
        return new LoganSquareConverterFactory();
    }
}
