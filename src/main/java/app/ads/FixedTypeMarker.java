/*
 * AdOverlayController subclass that only passes the constant 6 to its super constructor.
 */
package app.ads;

public final class FixedTypeMarker extends AdOverlayController {
  public FixedTypeMarker() {
    super(6);
  }
}
