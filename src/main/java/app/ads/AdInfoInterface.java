/*
 * Declares the binder contract for one loaded native-style ad. It has getters for text, rating,
 * price, images and media, and calls for view tracking, impression recording and click handling.
 * Each view or handler crosses the binder as an ObjectWrapper handle.
 */
package app.ads;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface AdInfoInterface extends IInterface {
  void destroy();

  Bundle getExtras();

  float getMediaContentAspectRatio();

  boolean hasVideoContent();

  void recordImpression(wrapper.ObjectWrapper view, wrapper.ObjectWrapper clickableAssets, wrapper.ObjectWrapper nonClickableAssets);

  public void trackView(wrapper.ObjectWrapper view);

    void setClickHandler(wrapper.ObjectWrapper handler);

    VideoControllerInterface getVideoController();

    boolean isOverrideClickHandling();

    MediaContentInterface getVideoModel();

    String getAdvertiser();

    float getStarRating();

    String getHeadline();

    /**
     * Returns a raw List, so callers cast each element themselves.
     */
    List getImages();

    String getBody();

   wrapper.ObjectWrapper getMediaView();

    String getStore();

    double getPrice();

   wrapper.ObjectWrapper getAdChoicesView();

    String getCallToAction();

   wrapper.ObjectWrapper getIcon();

   AdChoicesInfo getAdChoicesInfo();

   String getAdChoicesText();

    float getDuration();
}
