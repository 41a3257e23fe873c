package com.draritix.appsearch.nola

import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import java.io.File
import java.time.Duration

/**
 * The start (not run by the plain test command): the Application, then the manifest's launcher
 * activity, then each activity the app starts, as Android would. Steps, `;`-separated in -Dsteps:
 * device: `install:PACKAGE=Label`, `usage` (usage access), `overlay` (draw over other apps);
 * user: `click:ID_OR_TEXT`, `longclick:ID_OR_TEXT`, `drag:ID_OR_TEXT:DX:DY` (a touch that moves and lifts),
 * `type:TEXT`, `back`, `background`, `foreground`, `wait`.
 * Prints the visible texts of the app's windows and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()

    @Test
    fun run() {
        val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        val (device, user) = steps.partition { it.startsWith("install:") || it == "usage" || it == "overlay" }
        device.forEach(::device)
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        settle()
        for (step in user) {
            println("> $step")
            user(step)
            settle()
        }
        report()
    }

    private fun device(step: String) {
        when {
            step == "usage" -> {
                shadowOf(app).grantPermissions(android.Manifest.permission.PACKAGE_USAGE_STATS)
                shadowOf(app.getSystemService(AppOpsManager::class.java))
                    .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
            }
            step == "overlay" -> ShadowSettings.setCanDrawOverlays(true)
            else -> {
                val parts = step.removePrefix("install:").split('=', limit = 2)
                val pkg = parts[0]
                val label = parts.getOrElse(1) { pkg }
                val info = PackageInfo().apply {
                    packageName = pkg
                    firstInstallTime = System.currentTimeMillis()
                    applicationInfo = ApplicationInfo().apply { packageName = pkg; name = label; nonLocalizedLabel = label }
                }
                shadowOf(app.packageManager).installPackage(info)
                val component = ComponentName(pkg, "$pkg.MainActivity")
                shadowOf(app.packageManager).addActivityIfNotPresent(component)
                shadowOf(app.packageManager).addIntentFilterForActivity(component,
                    IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
            }
        }
    }

    private fun user(step: String) {
        val arg = step.substringAfter(':', "")
        when (step.substringBefore(':')) {
            "click" -> click(find(arg), long = false)
            "longclick" -> click(find(arg), long = true)
            "type" -> {
                val focused = roots().last().findFocus()
                if (focused is EditText) focused.append(arg)
                else arg.forEach { click(find(it.toString()), long = false) }
            }
            "drag" -> {
                val (target, dx, dy) = arg.split(':').let { Triple(it[0], it.getOrElse(1) { "0" }.toFloat(), it.getOrElse(2) { "0" }.toFloat()) }
                val view = find(target)
                val at = IntArray(2).also { view.getLocationOnScreen(it) }
                val x = at[0] + view.width / 2f
                val y = at[1] + view.height / 2f
                val start = android.os.SystemClock.uptimeMillis()
                fun send(action: Int, step: Int) = view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(start,
                    start + step * 16L, action, x + dx * step / 10, y + dy * step / 10, 0).also { it.source = android.view.InputDevice.SOURCE_TOUCHSCREEN })
                send(android.view.MotionEvent.ACTION_DOWN, 0)
                for (step in 1..10) { send(android.view.MotionEvent.ACTION_MOVE, step); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
                send(android.view.MotionEvent.ACTION_UP, 10)
            }
            "back" -> roots().last().let {
                it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            }
            "background" -> stack.last().pause().stop()
            "foreground" -> stack.last().restart().resume()
            "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            else -> error("unknown step $step")
        }
    }

    private fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.forEach { it.pause().stop().destroy() }
            stack.clear()
        } else stack.lastOrNull()?.pause()?.stop()
        stack.add(Robolectric.buildActivity(cls, intent).setup())
    }

    /** Runs queued work (also that of background threads), starts what the app started, drops finished activities. */
    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            if (intent.component?.packageName == app.packageName) start(intent)
            else println("started outside the app: $intent")
        }
        while (stack.size > 1 && stack.last().get().isFinishing) {
            stack.removeAt(stack.size - 1).pause().stop().destroy()
            stack.last().restart().resume()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The app's visible windows, bottom to top: the top activity and what was added over it. */
    private fun roots(): List<View> {
        val global = WindowManagerGlobal.getInstance()
        val others = stack.dropLast(1).map { it.get().window.decorView }.toSet()
        return global.viewRootNames.map { global.getRootView(it) }.filter { it.isShown && it !in others }
    }

    private fun find(target: String): View {
        repeat(20) {
            findShown(target)?.let { return it }
            // Not on screen yet: scroll the lists down a page, as a finger would.
            roots().flatMap { ArrayList<View>().also { all -> collect(it, all) } }.filterIsInstance<androidx.recyclerview.widget.RecyclerView>()
                .forEach { it.scrollBy(0, it.height / 2) }
            shadowOf(Looper.getMainLooper()).idle()
        }
        error("no view '$target' on screen")
    }

    private fun findShown(target: String): View? {
        for (root in roots().reversed()) {
            val views = ArrayList<View>().also { collect(root, it) }
            views.firstOrNull { it.id != View.NO_ID && it.id ushr 24 == 0x7f && it.resources.getResourceEntryName(it.id) == target }
                ?.let { return it }
            views.firstOrNull { it is TextView && it.text.toString().equals(target, ignoreCase = true) }?.let { return it }
        }
        return null
    }

    private fun collect(view: View, into: MutableList<View>) {
        if (!view.isShown) return
        into.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /** Clicks as a finger would: the nearest clickable view around the target, or the list row holding it. */
    private fun click(target: View, long: Boolean) {
        var view: View? = target
        while (view != null) {
            val parent = view.parent
            if (parent is AdapterView<*>) {
                val position = parent.getPositionForView(view)
                if (long) parent.onItemLongClickListener?.onItemLongClick(parent, view, position, 0)
                else parent.performItemClick(view, position, parent.getItemIdAtPosition(position))
                return
            }
            if (if (long) view.isLongClickable else view.isClickable || view.hasOnClickListeners()) {
                if (long) view.performLongClick() else view.performClick()
                return
            }
            view = parent as? View
        }
        error("nothing clickable at '$target'")
    }

    private fun report() {
        val roots = roots()
        for (root in roots) {
            println("== window ${root.rootView.layoutParams?.let { (it as? android.view.WindowManager.LayoutParams)?.title } ?: ""}")
            val views = ArrayList<View>().also { collect(root, it) }
            views.filterIsInstance<TextView>().forEach { tv ->
                val text = tv.text?.toString().orEmpty().ifEmpty { tv.hint?.let { "[$it]" } ?: "" }
                if (text.isNotBlank()) println("  $text")
            }
        }
        val base = stack.last().get().window.decorView
        val bitmap = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (root in roots) {
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); root.draw(canvas); canvas.restore()
        }
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/screenshot.png")
    }
}
