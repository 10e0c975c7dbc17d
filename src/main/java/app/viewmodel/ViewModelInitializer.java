/*
 * Holds a model class and the Transformer that builds it from CreationExtras; both must be
 * non-null. ViewModelFactory compares clazz with the requested class and calls transform on a
 * match.
 */
package app.viewmodel;

import app.factory.Transformer;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelInitializer {
    private final Class clazz;
    private final Transformer initializer;

    public ViewModelInitializer(Class cls, Transformer transformer) {
        Intrinsics.checkNotNullParameter(cls, "clazz");
        Intrinsics.checkNotNullParameter(transformer, "initializer");
        this.clazz = cls;
        this.initializer = transformer;
    }

    public final Class getClazz() {
        return this.clazz;
    }

    public final Transformer getInitializer() {
        return this.initializer;
    }
}
