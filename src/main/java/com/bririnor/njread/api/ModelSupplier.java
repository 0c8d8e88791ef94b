package com.bririnor.njread.api;

/**
 * A shared singleton.
 */
final class ModelSupplier extends d.f.b.k<ReadApi>
        implements d.f.a.a_2<ReadApi> {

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
