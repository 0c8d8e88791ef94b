/*
 * Gson factory that supplies a NullStringToEmptyAdapter for the String type and declines every
 * other type.
 */
package com.bririnor.njread.http.retrofitAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<T> rawType = (Class<T>) type.getRawType();
        // Returning null tells Gson this factory does not handle the type, so Gson falls through
        // to its next factory.
        if (rawType != String.class) {
            return null;
        }
        return (TypeAdapter<T>) new NullStringToEmptyAdapter();
    }
}
