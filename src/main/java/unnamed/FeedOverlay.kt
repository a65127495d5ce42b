/*
 * Serves a launcher's overlay binder calls by showing the app's Compose feed in a window over the
 * launcher. onTransact reads each call's arguments on the binder thread and posts the work to the
 * main-thread handler, where panel, params, callback and progress change. attach builds a
 * ComposeView owned by this object's lifecycle, saved state, view models and back dispatcher, adds
 * it on the launcher's token and reports status back. slide and settle move the panel, detach
 * removes it, and release ends the lifecycle for good.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.setViewTreeOnBackPressedDispatcherOwner
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import eu.elderex.reader.MainActivity
import eu.elderex.reader.data.Entry
import eu.elderex.reader.data.Repo
import eu.elderex.reader.data.Settings

/**
 * What a launcher gets for its overlay panel, spoken in the launcher client's overlay binder protocol
 * (com.google.android.libraries.launcherclient.ILauncherOverlay): when the launcher attaches its window, the app's feed
 * list shows in a panel over it in the given theme, an entry opens in the reader over the list, and the list's settings
 * action opens the app's settings screen; the launcher's scroll slides the panel in and out, and it opens
 * and closes on request. Detaching the window and release() free it all. Calls come on binder threads, so the work
 * runs on [handler], the main thread's.
 */
class FeedOverlay(private val context: Context, private val dark: Boolean) :
    Binder(), LifecycleOwner, SavedStateRegistryOwner, ViewModelStoreOwner, OnBackPressedDispatcherOwner {
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    private val lifecycleRegistry = LifecycleRegistry(this)
    private val savedState = SavedStateRegistryController.create(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry
    override val savedStateRegistry get() = savedState.savedStateRegistry
    override val viewModelStore = ViewModelStore()
    override val onBackPressedDispatcher = OnBackPressedDispatcher()
    private var panel: ComposeView? = null
    private var params: WindowManager.LayoutParams? = null
    private var callback: IBinder? = null
    /**
     * Last slide position, 0 to 1; END_SCROLL rounds it, and detach resets it to 0.
     */
    private var progress = 0f

    init {
        // With a null owner, queryLocalInterface finds nothing, so in-process callers also go
        // through onTransact.
        attachInterface(null, DESCRIPTOR)
        // Restored empty while the lifecycle is still INITIALIZED, before attach moves it to
        // RESUMED.
        savedState.performRestore(null)
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // START_SCROLL and the two codes between CLOSE_OVERLAY and OPEN_OVERLAY pass this range
        // check and are accepted without effect.
        if (code !in START_SCROLL..OPEN_OVERLAY) return super.onTransact(code, data, reply, flags)
        // Throws SecurityException unless the caller's interface token is DESCRIPTOR.
        data.enforceInterface(DESCRIPTOR)
        when (code) {
            // The float is read now, not in the posted block, because the parcel is only valid
            // during this call.
            ON_SCROLL -> data.readFloat().let { handler.post { slide(it) } }
            // Rounds to the nearer end, with ties opening: 0.5 opens and 0.49 closes.
            END_SCROLL -> handler.post { settle(if (progress >= 0.5f) 1f else 0f) }
            WINDOW_ATTACHED -> {
                // A leading 0 means the launcher sent no params, and the panel then gets no token.
                val launcher = if (data.readInt() != 0) WindowManager.LayoutParams.CREATOR.createFromParcel(data) else null
                val launcherCallback = data.readStrongBinder()
                handler.post { attach(launcher, launcherCallback) }
            }
            WINDOW_DETACHED -> handler.post { detach() }
            CLOSE_OVERLAY -> handler.post { settle(0f) }
            OPEN_OVERLAY -> handler.post { settle(1f) }
        }
        return true
    }

    private fun windowManager() = context.getSystemService(WindowManager::class.java)!!

    /** The launcher's window is there: a panel over it, on its token, with the feed list. */
    private fun attach(launcher: WindowManager.LayoutParams?, launcherCallback: IBinder?) {
        // A repeated attach first removes the old panel, so at most one view is added.
        detach()
        callback = launcherCallback
        val settings = Settings(context)
        val repo = Repo(context, settings)
        val view = ComposeView(context)
        view.setViewTreeLifecycleOwner(this)
        view.setViewTreeSavedStateRegistryOwner(this)
        view.setViewTreeViewModelStoreOwner(this)
        view.setViewTreeOnBackPressedDispatcherOwner(this)
        view.setContent {
            ReaderTheme(if (dark) Settings.ThemeMode.DARK else Settings.ThemeMode.LIGHT) {
                // the entry the reader shows over the list, if any, as in AppRoot
                val reading = remember { mutableStateOf<Entry?>(null) }
                HapticsSetting(settings.hapticsEnabled)
                // gearDragScrim receives the entry to open, which puts Reader over the list until
                // its onBack clears it; expandedConstruct opens the app's settings.
                EntryListScreen(
                    repo, settings, settings.animatedBackground, settings.backgroundStyle,
                    gearDragScrim = { reading.value = it }, expandedConstruct = ::openSettings,
                    onReader = reading.value != null, openOrdinal = 1,
                )
                reading.value?.let { Reader(repo, settings, it.id, onBack = { reading.value = null }) }
            }
        }
        val layout = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION, CLOSED_FLAGS, PixelFormat.TRANSLUCENT,
        )
        layout.token = launcher?.token
        panel = view
        params = layout
        // The lifecycle is set to RESUMED before addView, so the composition starts under an
        // active lifecycle.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        windowManager().addView(view, layout)
        // Starts closed: invisible, with touches passing through to the launcher.
        slide(0f)
        report(STATUS_CHANGED) { writeInt(1) }
    }

    /** The app's settings screen, through the "screen" extra that MainActivity.handleScreenIntent reads. */
    private fun openSettings() = context.startActivity(
        Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("screen", "settings"),
    )

    /** Shows the panel as far in as the launcher's scroll is, from 0 (gone) to 1 (all in). */
    private fun slide(to: Float) {
        // Clamped, so 1.3 pins the panel fully in and -0.2 fully out; the value is stored even
        // when there is no panel.
        progress = to.coerceIn(0f, 1f)
        val view = panel ?: return
        val layout = params!!
        view.visibility = if (progress > 0f) View.VISIBLE else View.INVISIBLE
        // A width of 1080 px at progress 0.25 puts the panel at -810, three quarters off the left
        // edge.
        view.translationX = -view.width * (1f - progress)
        // a closed panel lets the launcher's touches through
        val flags = if (progress > 0f) OPEN_FLAGS else CLOSED_FLAGS
        // The window is re-laid out only when the flags flip, on reaching or leaving 0, not on
        // every scroll step.
        if (layout.flags != flags) {
            layout.flags = flags
            windowManager().updateViewLayout(view, layout)
        }
    }

    /** Opens or closes the panel, and tells the launcher where it stands. */
    private fun settle(to: Float) {
        slide(to)
        report(SCROLL_CHANGED) { writeFloat(progress) }
    }

    private fun report(code: Int, write: Parcel.() -> Unit) {
        val target = callback ?: return
        val data = Parcel.obtain()
        try {
            data.writeInterfaceToken(CALLBACK_DESCRIPTOR)
            data.write()
            // One-way, so the main thread does not wait on the launcher.
            target.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } catch (_: Exception) {
            // the launcher is gone; its detach or the service's destroy frees the panel
        } finally {
            data.recycle()
        }
    }

    /** The launcher's window is gone: so is the panel. */
    private fun detach() {
        // Returns at once when there is no panel, so a second detach, or release after detach,
        // does nothing more.
        val view = panel ?: return
        // These are cleared first, so later slide and report calls find no panel or callback.
        panel = null
        params = null
        callback = null
        progress = 0f
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        // The composition is disposed before the view leaves the window.
        view.disposeComposition()
        windowManager().removeViewImmediate(view)
    }

    /** Frees the panel and all it holds, for good. Main thread. */
    fun release() {
        detach()
        // LifecycleRegistry refuses a move from INITIALIZED straight to DESTROYED, and the
        // lifecycle stays INITIALIZED if no panel was ever attached.
        if (lifecycleRegistry.currentState != Lifecycle.State.INITIALIZED) lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        viewModelStore.clear()
    }

    private companion object {
        const val DESCRIPTOR = "com.google.android.libraries.launcherclient.ILauncherOverlay"
        const val CALLBACK_DESCRIPTOR = "com.google.android.libraries.launcherclient.ILauncherOverlayCallback"
        const val START_SCROLL = IBinder.FIRST_CALL_TRANSACTION
        const val ON_SCROLL = START_SCROLL + 1
        const val END_SCROLL = START_SCROLL + 2
        const val WINDOW_ATTACHED = START_SCROLL + 3
        const val WINDOW_DETACHED = START_SCROLL + 4
        const val CLOSE_OVERLAY = START_SCROLL + 5
        const val OPEN_OVERLAY = START_SCROLL + 8
        /**
         * Same value as START_SCROLL, but this is a code on the launcher's callback interface.
         */
        const val SCROLL_CHANGED = IBinder.FIRST_CALL_TRANSACTION
        const val STATUS_CHANGED = SCROLL_CHANGED + 1
        const val OPEN_FLAGS = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        /**
         * The closed flags add not-touchable and not-focusable, so touches and keys reach the
         * launcher beneath.
         */
        const val CLOSED_FLAGS = OPEN_FLAGS or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
    }
}
