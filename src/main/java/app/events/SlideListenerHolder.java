/*
 * Process-wide static slot for one slide listener, held weakly, plus a listening flag.
 */
package app.events;

import java.lang.ref.WeakReference;

public final class SlideListenerHolder
{
    public static WeakReference<SlideListener> listener;
    public static boolean isListening;


    public interface SlideListener
    {
        void onProgress(float percent);
        void onDrag(float dropX, float dropY);
        void onRelease();
    }
}
