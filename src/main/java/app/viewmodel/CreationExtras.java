/*
 * Abstract key-value holder. Subclasses answer get for a Key, while the insertion-ordered
 * LinkedHashMap behind them is exposed through getMap. Empty is a singleton whose get returns null
 * for any non-null key.
 */
package app.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class CreationExtras {
    private final Map map = new LinkedHashMap();

    public interface Key {
    }

    public abstract Object get(Key key);

    public final Map getMap() {
        return this.map;
    }

    public static final class Empty extends CreationExtras {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }

        @Override
        public Object get(Key key) {
            Intrinsics.checkNotNullParameter(key, "key");
            return null;
        }
    }
}
