/*
 * Gives read access to the color that a picker view currently has selected.
 */
package app.colorpicker;

public interface SelectedColorProvider {
  int getSelectedColor();
}
