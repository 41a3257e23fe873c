/*
 * Adds four ints with plain int addition, which wraps on overflow.
 */
package app.support;

public final class IntMath {
    public static int sum(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }
}
