/*
 * Stateless zero-argument Kotlin function, shared through INSTANCE, that supplies NJReadApi
 * objects on demand.
 */
package com.bririnor.njread.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ModelSupplier extends Lambda<NJReadApi>
        implements Function0<NJReadApi> {

    public static final ModelSupplier INSTANCE = new ModelSupplier();

    ModelSupplier() {
        // Arity 0 tells the Kotlin runtime that this lambda takes no arguments.
        super(0);
    }

    /**
     * Each call builds a new NJReadApi.
     */
    @Override
    public final NJReadApi invoke() {
        return new NJReadApi();
    }
}
