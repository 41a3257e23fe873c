/*
 * Builds Handlers on a Looper, asynchronous ones when immediate is set, and wraps an async
 * main-looper handler in a coroutine HandlerContext. On API 28 and later the async handler comes
 * from Handler.createAsync; below that it comes from the hidden constructor, or a plain Handler if
 * that constructor is absent.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerContext

object HandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    fun createHandler(looper: Looper, immediate: Boolean): Handler = if (immediate) {
        if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            method.invoke(null, looper) as Handler
        } else {
            val constructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.java
                )
            } catch (e: NoSuchMethodException) {
                // Fall back to a plain handler when the hidden async constructor is absent
                return Handler(looper)
            }
            // The true argument makes the handler async, and the null callback leaves
            // handleMessage to process messages.
            constructor.newInstance(looper, null, true)
        }
    } else Handler(looper)

    /**
     * Null if building the handler throws, such as when a reflective call fails.
     */
    private val mainHandler = runCatching {
        HandlerContext(createHandler(Looper.getMainLooper(), true))
    }.getOrNull()
}
