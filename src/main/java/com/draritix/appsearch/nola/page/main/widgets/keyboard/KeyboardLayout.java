/*
 * Lists the two key layouts SearchKeyboard can build: T9 and traditional.
 */
package com.draritix.appsearch.nola.page.main.widgets.keyboard;

public enum KeyboardLayout {
  T9,
  TRADITIONAL;
}
