/*
 * Shared single-argument function that returns its String argument unchanged; SharedPrefsUtil
 * passes it as the element transform when joining a list.
 */
package app.util.coroutine;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class IdentityStringMapper extends Lambda implements Function1 {
    public static final IdentityStringMapper INSTANCE = new IdentityStringMapper();

    public IdentityStringMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object value) {
        String text = (String) value;
        // A null argument throws here instead of being returned.
        Intrinsics.checkNotNullParameter(text, "it");
        return text;
    }
}
