/*
 * Supplies the calling thread's ThreadLocalRandom as a java.util.Random, so each thread gets its
 * own generator and the result should stay on that thread.
 */
package randomsource;

import dc.a_2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomProvider extends a_2 {
    @Override // dc.a_2
    public Random b() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "ThreadLocalRandom.current()");
        return current;
    }
}
