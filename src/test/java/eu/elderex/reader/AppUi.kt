/*
 * Test helper that opens MainActivity through Robolectric, or wraps a window the app added, and
 * steps it one 16 ms frame at a time with the choreographer paused. Queries walk the semantics
 * tree under the first ViewRootForTest in the window. click, type and scroll invoke semantics
 * actions, while swipe sends real touch events. Every action ends with at least one frame so the
 * screen catches up before the next query.
 */
package eu.elderex.reader

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/**
 * Drives MainActivity (or another window of the app) as a user would, through its composed semantics tree, frame by
 * frame. No compose test rule: the app runs on its own main-thread dispatchers, as on a device.
 */
class AppUi private constructor(private val controller: ActivityController<MainActivity>?, private val window: () -> View?) :
    AutoCloseable {
    /**
     * Builds and shows the activity first; the window lambda then always returns its decor view.
     */
    constructor(intent: Intent? = null) : this(show(intent))

    private constructor(controller: ActivityController<MainActivity>) : this(controller, { controller.get().window.decorView })

    /** Drives the window that [window] gives, one the app added itself. */
    constructor(window: () -> View?) : this(null, window)

    private companion object {
        // Reads the dispatcher's private frame callback by reflection so that frame can post it
        // again each time.
        val dispatchCallback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }

        /** Frames come when the clock reaches them, not at once: an endless animation would keep an idling looper
         * busy forever. So the activity is shown step by step, its first frames drawn before it gets the focus. */
        fun show(intent: Intent?): ActivityController<MainActivity> {
            ShadowChoreographer.setPaused(true)
            return Robolectric.buildActivity(MainActivity::class.java, intent).create().start().postCreate(null).resume().visible()
        }
    }

    init {
        // Paused here as well because the window-only constructor never calls show.
        ShadowChoreographer.setPaused(true)
        if (controller != null) {
            // Two frames are drawn before window focus and top-resumed state are given, and this
            // happens only when this helper owns the activity.
            repeat(2) { frame() }
            controller.windowFocusChanged(true).topActivityResumed(true)
        }
    }

    /**
     * Depth-first search that checks the view itself before its children, and the children in
     * index order; it returns the first match or null.
     */
    private fun <T> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
    else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    /**
     * Throws if the window is gone or holds no ViewRootForTest.
     */
    private fun root() = find(window()!!, ViewRootForTest::class.java)!!

    /** The view the app composes into. */
    fun view(): View = root().view

    /** The WebView the activity shows, if any. */
    fun webView(): WebView? = find(window()!!, WebView::class.java)

    /**
     * One frame: the main looper's work of the next 16 ms. Compose's main-thread dispatcher lives as long as the
     * JVM, and under Robolectric the frame callback it posts to the choreographer may be dropped (the looper and
     * choreographer are cleared after each test), while it still waits for it: its callback is posted anew, once.
     */
    fun frame() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        val callback = dispatchCallback.get(dispatcher) as Choreographer.FrameCallback
        // Removing the callback before posting it keeps at most one copy queued, whether or not
        // the old one survived.
        Choreographer.getInstance().removeFrameCallback(callback)
        Choreographer.getInstance().postFrameCallback(callback)
        // Applies snapshot writes made on the test thread so the recomposer sees them during this
        // frame.
        Snapshot.sendApplyNotifications()
        // Runs the main-looper work due within the next 16 ms of the paused clock, including the
        // frame callback just posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        // Robolectric draws nothing, and Compose lays out what changed only when it draws
        window()?.let { find(it, ViewRootForTest::class.java) }?.measureAndLayoutForTest()
    }

    /** Frames until the condition holds (10 s at most). */
    fun until(condition: () -> Boolean) {
        // The limit is wall-clock time, not a count of frames. The condition is checked after each
        // frame, so at least one frame always runs, and a timeout throws with the screen's texts.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            frame()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out; the screen shows ${texts()}" }
            Thread.sleep(2)
        }
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    /**
     * For each node, collects its Text items, then its editable text, then its content
     * descriptions; a missing property adds nothing.
     */
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** The nodes (merged, as a user sees them) with a text that is, or with substring contains, the given one. */
    fun nodes(text: String, substring: Boolean = false) = all(root().semanticsOwner.rootSemanticsNode)
        .filter { node -> texts(node).any { if (substring) it.contains(text) else it == text } }

    fun shows(text: String, substring: Boolean = false) = nodes(text, substring).isNotEmpty()

    /** Taps the first node with this text, once it shows. */
    fun click(text: String, substring: Boolean = false) {
        until { shows(text, substring) }
        // Fails if the first match has no click action. A frame follows so the tap's effects are
        // rendered.
        nodes(text, substring).first().config[SemanticsActions.OnClick].action!!.invoke()
        frame()
    }

    /** The text fields, in the order they show. */
    private fun fields() = all(root().semanticsOwner.rootSemanticsNode).filter { SemanticsActions.SetText in it.config }

    /** Types into the index-th text field, replacing its text. */
    fun type(index: Int, text: String) {
        // Unlike the labelled overload, this does not wait: the field must already show, or the
        // indexing throws.
        fields()[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        frame()
    }

    /** Types into the field labelled so. */
    fun type(label: String, text: String) {
        until { fields().any { label in texts(it) } }
        fields().first { label in texts(it) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        frame()
    }

    /**
     * Takes the first node in pre-order that has ScrollToIndex, and throws if none is shown.
     */
    private fun list() = all(root().semanticsOwner.rootSemanticsNode).first { SemanticsActions.ScrollToIndex in it.config }

    /** Scrolls the list to this item. */
    fun scrollTo(index: Int) {
        list().config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        // until { true } runs exactly one frame and then returns.
        until { true }
    }

    /** Scrolls the list down until a row with this text shows. */
    fun scrollUntil(text: String) {
        var index = 0
        // Scrolls to items 0, 2, 4 and so on, checking for the text before each step. After
        // scrolling to item 198 the index reaches 200 and the check throws.
        while (!shows(text, substring = true)) {
            scrollTo(index)
            index += 2
            check(index < 200) { "no row with $text" }
        }
    }

    /** Drags the row with this text sideways by dx pixels and lets go. */
    fun swipe(text: String, dx: Float) {
        val bounds = nodes(text, substring = true).first().boundsInRoot
        val view = root().view
        val start = SystemClock.uptimeMillis()
        val y = bounds.center.y
        val x = bounds.center.x
        fun send(action: Int, at: Float, time: Long) {
            val event = MotionEvent.obtain(start, time, action, at, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            frame()
        }
        send(MotionEvent.ACTION_DOWN, x, start)
        // For example, dx -300 moves the touch to x - 30, x - 60 and on to x - 300, 16 ms apart;
        // the up event comes at start + 176, one step after the last move.
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, x + dx * step / 10, start + step * 16L)
        send(MotionEvent.ACTION_UP, x + dx, start + 176L)
        // Forty more frames give 640 ms of clock for any animation the release starts.
        repeat(40) { frame() }
    }

    /** The texts the screen shows, top to bottom. */
    fun texts(): List<String> = all(root().semanticsOwner.rootSemanticsNode).flatMap(::texts)

    override fun close() {
        // Only an activity this helper built is paused, stopped and destroyed; a wrapped window is
        // left as it is.
        controller?.pause()?.stop()?.destroy()
    }
}
