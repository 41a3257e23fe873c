package randomsource;

import dc.a_2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import l2.p_2;

/**
 * Returns the calling thread's ThreadLocalRandom, so each thread uses its own generator without
 * contention.
 */
public final class ThreadLocalRandomProvider extends a_2 {
    @Override // dc.a_2
    public Random b() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        p_2.f(current, "ThreadLocalRandom.current()");
        return current;
    }
}
