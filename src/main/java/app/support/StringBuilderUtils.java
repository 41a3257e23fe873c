/*
 * Appends three strings to the caller's builder, which keeps them, and returns its whole contents.
 */
package app.support;

public final class StringBuilderUtils {
    public static String appendAll(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }
}
