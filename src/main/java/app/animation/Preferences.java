/*
 * Abstract container mapping typed keys to values, read one key at a time through get or all at
 * once through asMap. A Key's type parameter exists only at compile time. Equality and hashing use
 * the name alone, so two keys with the same name but different types match the same entry.
 */
package app.animation;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Key/typed value container used by the preference internals.
 */
public abstract class Preferences {
    public abstract <T> T get(Key<T> key);

    public abstract Map<Key<?>, Object> asMap();

    public static final class Key<T> {
        public final String name;

        public Key(String name) {
            this.name = name;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof Key) {
                return Intrinsics.areEqual(name, ((Key<?>) obj).name);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Consistent with equals, which compares only the name. A null name would throw here.
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static final class TypeToken<T> {
        public TypeToken() {
        }
    }
}
