package com.bririnor.njread.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A shared singleton.
 */
final class ModelSupplier extends Lambda<ReadApi>
        implements Function0<ReadApi> {

    public static final ModelSupplier INSTANCE = new ModelSupplier();

    ModelSupplier() {
        super(0);
    }

    /**
     * Each call builds a new ReadApi.
     */
    @Override
    public final ReadApi invoke() {
        return new ReadApi(null);
    }
}
