/*
 * Empty marker interface whose type parameter must extend the interface itself.
 */
package app.bounded;

public interface SelfBoundType<T extends SelfBoundType<T>> {
}
