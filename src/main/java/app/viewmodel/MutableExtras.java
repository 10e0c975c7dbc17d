/*
 * Writable CreationExtras. Each constructor copies the given extras' map entries into this
 * instance's map, and set stores or replaces the value that get later returns for a key.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MutableExtras extends CreationExtras {
    public MutableExtras() {
        this(null, 1, null);
    }

    public MutableExtras(CreationExtras creationExtras) {
        Intrinsics.checkNotNullParameter(creationExtras, "initialExtras");
        getMap().putAll(creationExtras.getMap());
    }

    public MutableExtras(CreationExtras creationExtras, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of mask picks the default: when set, Empty.INSTANCE replaces the passed extras, so
        // the no-argument constructor's (null, 1) call copies from Empty.
        this((mask & 1) != 0 ? Empty.INSTANCE : creationExtras);
    }

    @Override
    public Object get(CreationExtras.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return getMap().get(key);
    }

    public final void set(CreationExtras.Key key, Object obj) {
        Intrinsics.checkNotNullParameter(key, "key");
        getMap().put(key, obj);
    }
}
