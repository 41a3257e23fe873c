/*
 * Turns text typed in the hex field into a color and pushes it to the picker. An optional leading
 * # is dropped. The number of digits left decides how they split into channels, and shorter inputs
 * fill the lowest channels first. changeFromTyping is raised before setColor, so the picker's
 * change listener leaves the field's text alone. Only afterTextChanged does any work.
 */
package app.colorpicker;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;


import app.colorpicker.binding.ColorPickerLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HexColorTextWatcher implements TextWatcher {
  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    String hex = String.valueOf(editable);
    // red stays 0 in the empty, one-or-two-digit and four-digit cases, since those branches never
    // set it.
    int red = 0;
    // The match is case-sensitive (ignoreCase false), and only a single leading # is removed.
    if (kotlin.text.StringsKt.startsWith(hex, "#", false)) {
      hex = hex.substring(1);
      Intrinsics.checkNotNullExpressionValue(hex, "(this as java.lang.String).substring(startIndex)");
    }

    boolean empty = hex.length() == 0;
    int alpha = -1;
    int green;
    int blue;
    // Shorter inputs leave out the leading channels; only 7 or 8 digits carry alpha
    parse : {
      // An empty field falls through to alpha 255 with every channel 0, which is opaque black.
      if (empty) {
        blue = 0;
        green = 0;
      } else if (hex.length() > 2) {
        String blueHex;
        // Three digits give one hex digit per channel, with no doubling: "abc" becomes red 10,
        // green 11, blue 12.
        if (hex.length() == 3) {
          red = HexParser.parseHexComponent(hex, 0, 1, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)", 16, 16);
          green = HexParser.parseHexComponent(hex, 1, 2, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)", 16, 16);
          blueHex = hex.substring(2, 3);
        } else if (hex.length() == 4) {
          green = HexParser.parseHexComponent(hex, 0, 2, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)", 16, 16);
          blueHex = hex.substring(2, 4);
        } else if (hex.length() == 5) {
          red = HexParser.parseHexComponent(hex, 0, 1, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)", 16, 16);
          green = HexParser.parseHexComponent(hex, 1, 3, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)", 16, 16);
          blueHex = hex.substring(3, 5);
        } else {
          if (hex.length() != 6) {
            String lastHex;
            // Seven digits give alpha one digit, then two each for red, green and blue; for
            // example, "f102030" becomes alpha 15, red 0x10, green 0x20, blue 0x30.
            if (hex.length() == 7) {
              alpha = HexParser.parseHexComponent(hex, 0, 1, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)", 16, 16);
              red = HexParser.parseHexComponent(hex, 1, 3, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)", 16, 16);
              green = HexParser.parseHexComponent(hex, 3, 5, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)", 16, 16);
              lastHex = hex.substring(5, 7);
            } else {
              // More than 8 digits sets red, green and blue to -1 and skips the alpha assignment
              // below, so alpha keeps its initial -1.
              if (hex.length() != 8) {
                green = -1;
                blue = -1;
                red = -1;
                break parse;
              }
              // Eight digits are read as AARRGGBB.
              alpha = HexParser.parseHexComponent(hex, 0, 2, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)", 16, 16);
              red = HexParser.parseHexComponent(hex, 2, 4, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)", 16, 16);
              green = HexParser.parseHexComponent(hex, 4, 6, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)", 16, 16);
              lastHex = hex.substring(6, 8);
            }
            Intrinsics.checkNotNullExpressionValue(lastHex, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            kotlin.text.CharsKt.checkRadix(16);
            blue = Integer.parseInt(lastHex, 16);
            // Breaking here skips the alpha = 255 below, so the parsed alpha is kept.
            break parse;
          }
          // Six digits are read as RRGGBB and fall through to opaque alpha.
          red = HexParser.parseHexComponent(hex, 0, 2, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)", 16, 16);
          green = HexParser.parseHexComponent(hex, 2, 4, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)", 16, 16);
          blueHex = hex.substring(4, 6);
        }
        Intrinsics.checkNotNullExpressionValue(blueHex, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        kotlin.text.CharsKt.checkRadix(16);
        blue = Integer.parseInt(blueHex, 16);
      } else {
        kotlin.text.CharsKt.checkRadix(16);
        // One or two digits go entirely into blue; for example, "7f" becomes blue 127 with red and
        // green 0.
        blue = Integer.parseInt(hex, 16);
        green = 0;
      }
      alpha = 255;
    }

    int color = Color.argb(alpha, red, green, blue);
    // The flag is raised only when a new color is actually pushed, so it is never left set with no
    // picker change to consume it.
    if (color != binding.colorPicker.getColor()) {
      this.owner.changeFromTyping = true;
      binding.colorPicker.setColor(color, true);
    }
  }

  public HexColorTextWatcher(ColorPickerLayout owner, ColorPickerLayoutBinding binding) {
    this.owner = owner;
    this.binding = binding;
  }

  public final ColorPickerLayout owner;

  public final ColorPickerLayoutBinding binding;
}
