/*
 * Converts any value with String.valueOf, so null gives "null" and 42 gives "42".
 */
package app.preferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringifyFunction extends Lambda implements Function1 {
    public static final StringifyFunction INSTANCE = new StringifyFunction();

    public StringifyFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return String.valueOf(value);
    }
}
