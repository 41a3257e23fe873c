/*
 * Gives a RecyclerView edge effects that move the visible item views instead of drawing a glow.
 * Each item's animation object lives in a view tag under one fixed key, so pulls, absorbs and
 * releases on the same item share it. Absorb and release create the object when it is missing and
 * call e() on it. Pulls only reuse existing objects, call b(true) on those whose e flag is set,
 * and then shift every visible item's translationY directly.
 */
package overscroll

import android.content.Context
import android.os.Looper
import android.util.AndroidRuntimeException
import android.view.View
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView
import y0.b_2
import y0.d_2
import y0.e_2

class SpringEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {
    // Each item view keeps its spring animation as a view tag; with existingOnly set, none is created
    fun getOrCreateSpringAnimation(view: View, existingOnly: Boolean): d_2? {
        val existing = view.getTag(365534115) as? d_2
        if (existing != null) return existing
        if (existingOnly) return null

        val animation = d_2(view, b_2.k)
        val spring = e_2()
        spring.i = 0f
        spring.b = 0.5f
        spring.c = false
        // Sets a to the square root of 1500, about 38.73.
        spring.a = Math.sqrt(1500.0)
        spring.c = false
        animation.r = spring
        view.setTag(365534115, animation)
        return animation
    }

    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
        val context: Context = view.context
        // Color 0 is fully transparent, so no glow shows and only the item movement is visible.
        return object : EdgeEffect(context) {
            override fun onAbsorb(velocity: Int) {
                super.onAbsorb(velocity)
                val sign = if (direction == DIRECTION_BOTTOM) -1 else 1
                // For example, a fling of 2000 at the bottom edge gives 2000 * -1 * 0.5 = -1000,
                // which is stored in each item's animation.
                val translation = velocity * sign * 0.5f
                for (i in 0 until view.childCount) {
                    val holder = view.J(view.getChildAt(i))
                    val animation = getOrCreateSpringAnimation(holder.itemView, false)
                    if (animation != null) {
                        animation.a = translation
                        animation.e()
                    }
                }
            }

            override fun onRelease() {
                super.onRelease()
                for (i in 0 until view.childCount) {
                    val holder = view.J(view.getChildAt(i))
                    val animation = getOrCreateSpringAnimation(holder.itemView, false)
                    if (animation != null) {
                        animation.e()
                    }
                }
            }

            fun translateItems(overscroll: Float) {
                val sign = if (direction == DIRECTION_BOTTOM) -1 else 1
                // For example, with a width of 1000 and a pull of 0.05 at the top edge, this is
                // 1000 * 1 * 0.05 * 0.2 = 10 pixels per pull.
                val translation = view.width * sign * overscroll * 0.2f
                for (i in 0 until view.childCount) {
                    val holder = view.J(view.getChildAt(i))
                    val animation = getOrCreateSpringAnimation(holder.itemView, true)
                    if (animation != null) {
                        // This check runs only for items that already have an animation, and it
                        // throws when the pull arrives off the main thread.
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            throw AndroidRuntimeException("Animations may only be canceled on the main thread")
                        }
                        if (animation.e) {
                            animation.b(true)
                        }
                    }
                    // The shift is added on top of the current offset, so repeated pulls build up,
                    // and items without an animation move as well.
                    holder.itemView.translationY += translation
                }
            }

            public override fun onPull(deltaDistance: Float) {
                super.onPull(deltaDistance)
                translateItems(deltaDistance)
            }

            /**
             * The displacement is passed to the superclass only; items move by deltaDistance
             * alone.
             */
            public override fun onPull(deltaDistance: Float, displacement: Float) {
                super.onPull(deltaDistance, displacement)
                translateItems(deltaDistance)
            }
        }.apply { setColor(0) }
    }
}
