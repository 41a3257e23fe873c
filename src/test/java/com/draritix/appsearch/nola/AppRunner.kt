package com.draritix.appsearch.nola

import android.app.Activity
import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.text.format.DateUtils.DAY_IN_MILLIS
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowUsageStatsManager
import java.io.File
import java.time.Duration

/**
 * The start (not run by the plain test command): the Application, then the manifest's launcher
 * activity, then each activity the app starts, as Android would. Steps, `;`-separated in -Dsteps:
 * device: `install:PACKAGE=Label` (with a solid-colour icon), `usage` (usage access), `usage:PACKAGE=MINUTES` (usage
 * access, and that much foreground time today), `overlay` (draw over other apps), `pick:PATH` (the picker the app
 * started last answers with that file);
 * user: `click:ID_OR_TEXT`, `longclick:ID_OR_TEXT`, `drag:ID_OR_TEXT:DX:DY` (a touch that moves and lifts) or
 * `drag:ID_OR_TEXT:ID_OR_TEXT` (lifts over the second view, found once the touch is down),
 * `type:TEXT`, `back`, `background`, `foreground`, `wait`.
 * Prints each toast and pinned shortcut, then the visible texts of the app's windows, and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {
    /**
     * Application of the app under test; steps act on it as the device would.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started activities, bottom to top; the last one is the current screen.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    /** Activities left by `background`: under the home screen, they stay stopped when a new task starts over it. */
    private val atHome = HashSet<ActivityController<out Activity>>()
    /** The last intent the app started outside itself, and the activity that started it. */
    private var outside: Pair<Activity, Intent>? = null
    /**
     * Toasts already printed, so each settle prints only new ones.
     */
    private var toasts = 0
    /**
     * Ids of pinned shortcuts already printed; each is printed once.
     */
    private val pinned = HashSet<String>()
    /**
     * Packages installed so far; it sets each new icon's hue.
     */
    private var installed = 0

    @Test
    fun run() {
        // An unset property gives no steps; blank entries between `;` are dropped.
        val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        // Device steps run before the app starts, wherever they stand in the list; each group
        // keeps its own order. `usage` also matches `usage:PACKAGE=MINUTES`.
        val (device, user) = steps.partition { it.startsWith("install:") || it.startsWith("usage") || it == "overlay" }
        // A new device: usage access is off until it is granted.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_DEFAULT)
        // Applied before providers and the launcher activity, so the app sees them from its first
        // start.
        device.forEach(::device)
        // As Android does at process start: create the manifest's content providers (lifecycle-process among them).
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(app, it)
        }
        // Fails at once if the manifest has no launcher activity.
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
            step.startsWith("usage") -> {
                shadowOf(app).grantPermissions(android.Manifest.permission.PACKAGE_USAGE_STATS)
                shadowOf(app.getSystemService(AppOpsManager::class.java))
                    .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
                // A plain `usage` has no ':', so it only grants access. "usage:com.x=30" stores 30
                // × 60 000 = 1 800 000 ms; a non-numeric MINUTES throws.
                val (pkg, minutes) = step.substringAfter(':', "").split('=').takeIf { it.size == 2 } ?: return
                val now = System.currentTimeMillis()
                // Epoch millis minus their remainder of a day is the start of today in UTC.
                val stats = ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(now - now % DAY_IN_MILLIS)
                    .setLastTimeStamp(now).setLastTimeUsed(now).setTotalTimeInForeground(minutes.toLong() * 60_000).build()
                // Today's time is in the daily and in the weekly record.
                for (interval in listOf(UsageStatsManager.INTERVAL_DAILY, UsageStatsManager.INTERVAL_WEEKLY))
                    shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(interval, stats)
            }
            step == "overlay" -> ShadowSettings.setCanDrawOverlays(true)
            else -> {
                // Split at the first '=' only, so a label may hold '='; without '=' the label is
                // the package name.
                val parts = step.removePrefix("install:").split('=', limit = 2)
                val pkg = parts[0]
                val label = parts.getOrElse(1) { pkg }
                val info = PackageInfo().apply {
                    packageName = pkg
                    firstInstallTime = System.currentTimeMillis()
                    applicationInfo = ApplicationInfo().apply { packageName = pkg; name = label; nonLocalizedLabel = label }
                }
                shadowOf(app.packageManager).installPackage(info)
                // The hue moves 137° per install (0, 137, 274, 51, …), so neighbouring icons
                // differ clearly.
                val color = Color.HSVToColor(floatArrayOf(installed++ * 137f % 360, 0.7f, 0.85f))
                shadowOf(app.packageManager).setApplicationIcon(pkg,
                    BitmapDrawable(app.resources, Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }))
                // A launcher entry named PACKAGE.MainActivity, so launcher-intent queries list the
                // package.
                val component = ComponentName(pkg, "$pkg.MainActivity")
                shadowOf(app.packageManager).addActivityIfNotPresent(component)
                shadowOf(app.packageManager).addIntentFilterForActivity(component,
                    IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
            }
        }
    }

    private fun user(step: String) {
        // Everything after the first ':', or "" when there is none.
        val arg = step.substringAfter(':', "")
        when (step.substringBefore(':')) {
            "click" -> click(find(arg), long = false)
            "longclick" -> click(find(arg), long = true)
            "type" -> {
                val focused = roots().last().findFocus()
                // A field that asks for no system keyboard (the main search box) takes the app's own keys.
                if (focused is EditText && focused.showSoftInputOnFocus) focused.append(arg)
                else arg.forEach { click(find(it.toString()), long = false) }
            }
            "drag" -> {
                // Two parts name a target view; otherwise they hold DX and DY.
                val parts = arg.split(':')
                val view = find(parts[0])
                // Touches go to the strip's window in its own coordinates; raw coordinates are the screen's.
                val inWindow = IntArray(2).also { view.getLocationInWindow(it) }
                val (x, y) = center(view)
                val start = android.os.SystemClock.uptimeMillis()
                var time = start
                // Every event of the gesture shares the down time `start`; only the event time
                // advances.
                fun send(action: Int, atX: Float, atY: Float) = view.rootView.dispatchTouchEvent(
                    android.view.MotionEvent.obtain(start, time, action, atX, atY, 0).also {
                        it.source = android.view.InputDevice.SOURCE_TOUCHSCREEN
                        // Shifts screen coordinates into window coordinates: a view at screen x
                        // 300 whose window puts it at x 100 gets x − 200.
                        it.offsetLocation(inWindow[0] - at(view)[0].toFloat(), inWindow[1] - at(view)[1].toFloat())
                    })
                send(android.view.MotionEvent.ACTION_DOWN, x, y)
                send(android.view.MotionEvent.ACTION_MOVE, x - 1, y - 1)
                settle() // what the touch started comes up under the finger
                // Worked out only after the settle, because the second view appears only once the
                // touch is down.
                val (toX, toY) = if (parts.size == 2) center(find(parts[1])) else Pair(x + parts[1].toFloat(), y + parts.getOrElse(2) { "0" }.toFloat())
                // Ten moves along a straight line, 16 ms apart in both event time and looper time.
                // At step 5 the touch is halfway.
                for (step in 1..10) {
                    time += 16
                    send(android.view.MotionEvent.ACTION_MOVE, x + (toX - x) * step / 10, y + (toY - y) * step / 10)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                }
                send(android.view.MotionEvent.ACTION_UP, toX, toY)
            }
            "back" -> roots().last().let {
                // Back is sent as a down/up pair to the top window.
                it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            }
            "background" -> atHome.add(stack.last().pause().stop())
            "foreground" -> stack.lastOrNull { atHome.remove(it) }?.restart()?.resume()
            "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            "pick" -> outside!!.let { (activity, intent) ->
                shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(arg).absoluteFile)))
            }
            else -> error("unknown step $step")
        }
    }

    private fun start(intent: Intent) {
        // Needs an explicit intent; the class is loaded from its component name.
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // Clearing the task destroys every activity, bottom first, before the new one starts.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.forEach { it.pause().stop().destroy() }
            stack.clear()
        } else stack.lastOrNull()?.takeIf { it !in atHome }?.pause()?.stop()
        stack.add(Robolectric.buildActivity(cls, intent).setup())
    }

    /** Runs queued work (also that of background threads), then [sync], again while that starts or resumes a screen. */
    private fun settle() {
        do {
            // Each round gives 4 s of looper time and about 0.8 s of real time for background
            // threads to post their results.
            repeat(40) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        } while (sync())
        // What the device shows outside the app's windows: a toast, the launcher's pinned shortcut.
        if (ShadowToast.shownToastCount() > toasts) println("toast: ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
        // `add` is false for ids already seen, so only new pins are printed.
        app.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.filter { pinned.add(it.id) }
            .forEach { println("pinned shortcut: ${it.shortLabel} -> ${it.intent}") }
    }

    /** Starts what the app started and drops finished activities; true if a screen was started or resumed. */
    private fun sync(): Boolean {
        var changed = false
        while (true) {
            // Idle first, so starts and finishes posted by the last step are queued.
            shadowOf(Looper.getMainLooper()).idle()
            // Takes the started intent off the queue; each intent is handled once.
            val intent = shadowOf(app).nextStartedActivity
            val finished = stack.indexOfLast { it.get().isFinishing }
            when {
                // The last remaining activity is never dropped, even if it is finishing.
                intent == null && (finished < 0 || stack.size == 1) -> return changed
                // A finished activity below the top is already stopped, so destroying it leaves
                // the screen as it is.
                intent == null && finished < stack.lastIndex -> stack.removeAt(finished).destroy()
                intent == null -> {
                    stack.removeAt(finished).pause().stop().destroy()
                    // The new top resumes, unless the user sent it home.
                    if (stack.last() !in atHome) { stack.last().restart().resume(); changed = true }
                }
                intent.component?.packageName == app.packageName -> { start(intent); changed = true }
                else -> {
                    println("started outside the app: $intent")
                    outside = Pair(stack.last().get(), intent)
                }
            }
        }
    }

    /** The app's visible windows, bottom to top: the top activity and what was added over it. */
    private fun roots(): List<View> {
        val global = WindowManagerGlobal.getInstance()
        // Decor views of every activity but the top, and of the top too while it is at home, so
        // then only overlays remain.
        val others = stack.filter { it != stack.last() || it in atHome }.map { it.get().window.decorView }.toSet()
        return global.viewRootNames.map { global.getRootView(it) }.filter { it.isShown && it !in others }
    }

    private fun at(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }
    /**
     * A view at (100, 200) sized 80×40 has its centre at (140, 220).
     */
    private fun center(view: View) = Pair(at(view)[0] + view.width / 2f, at(view)[1] + view.height / 2f)

    private fun find(target: String): View {
        // Up to 20 tries, each scrolling every visible list down by half its height.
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
        // Top window first, so a view in a dialog wins over one beneath it.
        for (root in roots().reversed()) {
            val views = ArrayList<View>().also { collect(root, it) }
            // App resource ids (package byte 0x7f) match by entry name, and before any text does.
            views.firstOrNull { it.id != View.NO_ID && it.id ushr 24 == 0x7f && it.resources.getResourceEntryName(it.id) == target }
                ?.let { return it }
            // The whole text, or its first line (a T9 key shows "6\nMNO").
            views.firstOrNull { it is TextView && it.text.toString().let { text -> text.equals(target, ignoreCase = true) ||
                text.substringBefore('\n').equals(target, ignoreCase = true) } }?.let { return it }
        }
        return null
    }

    private fun collect(view: View, into: MutableList<View>) {
        // A hidden view hides its whole subtree; parents come before their children.
        if (!view.isShown) return
        into.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /** Clicks as a finger would: the nearest clickable view around the target, or the list row holding it. */
    private fun click(target: View, long: Boolean) {
        // A tap focuses a field that takes focus in touch mode.
        if (!long && target.isFocusableInTouchMode) target.requestFocus()
        var view: View? = target
        while (view != null) {
            val parent = view.parent
            // A row inside a list is clicked through the list's item listeners. The long click
            // passes id 0.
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
            // The walk ends at the view root, which is not a View.
            view = parent as? View
        }
        error("nothing clickable at '$target'")
    }

    private fun report() {
        val roots = roots()
        for (root in roots) {
            println("== window ${(root.layoutParams as? android.view.WindowManager.LayoutParams)?.title?.ifEmpty { null } ?: root.javaClass.simpleName}")
            val views = ArrayList<View>().also { collect(root, it) }
            views.filterIsInstance<TextView>().forEach { tv ->
                val text = tv.text?.toString().orEmpty().ifEmpty { tv.hint?.let { "[$it]" } ?: "" }
                if (text.isNotBlank()) println("  $text")
            }
        }
        val base = stack.last().get().window.decorView
        // Sized by the top activity's window, at least 1×1, because a zero-sized bitmap can't be
        // created. Windows beyond it are clipped.
        val bitmap = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (root in roots) {
            // Drawn bottom to top at their screen offsets, so upper windows cover lower ones.
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); root.draw(canvas); canvas.restore()
        }
        // The path is relative to the working directory, and target/ must exist.
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/screenshot.png")
    }
}
