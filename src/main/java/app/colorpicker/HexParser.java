package app.colorpicker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Substring parsing used when reading the hex text field.
 */
public final class HexParser {
  // Parses hex[start, end) as a number in the given radix
  public static int parseHexComponent(String hex, int start, int end, String subsequence, int checkRadix, int radix) {
    // end is exclusive, as in String.substring.
    String part = hex.substring(start, end);
    Intrinsics.checkNotNullExpressionValue(part, subsequence);
    kotlin.text.CharsKt.checkRadix(checkRadix);
    return Integer.parseInt(part, radix);
  }
}
