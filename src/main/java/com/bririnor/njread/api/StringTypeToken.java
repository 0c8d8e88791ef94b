/*
 * Gson type token that captures the plain String type for deserialization.
 */
package com.bririnor.njread.api;

import com.google.gson.reflect.TypeToken;

public final class StringTypeToken extends TypeToken<String> {
    StringTypeToken() {
    }
}
