/*
 * Supplies a new AppAdapter each time it is invoked. The shared INSTANCE serves as the factory for
 * a lazily created adapter.
 */
package app.settings2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class AdapterFactory extends Lambda implements Function0 {
    
    public static final AdapterFactory INSTANCE = new AdapterFactory();
    
    public AdapterFactory() {
        super(0);
    }
    
    @Override
    public Object invoke() {
        return new AppAdapter();
    }
}
