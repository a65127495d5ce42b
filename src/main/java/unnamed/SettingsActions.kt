/*
 * Gathers the settings screen's callbacks; each captures its state holders and Settings at
 * construction and acts only when invoked. Most write to Settings first and then mirror the value
 * into a Compose state so the screen redraws, and several then call onChange so the caller can
 * react. Feed add and remove run in the coroutine scope and finish through showLocalFeeds, which
 * reloads the feed list and source mode after Repo has changed them.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import eu.elderex.reader.data.Repo
import eu.elderex.reader.data.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The settings bar's slot (kind 5): the back button. */
class TopBarSlot(private val kind: Int, private val onBack: Action) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any {
        // The back button gets colour 0L and no modifier; the caller's change flags are not
        // forwarded, 0 and 24 are passed instead.
        Widgets.button("back", onBack, false, 0L, null, composer as Composer, 0, 24)
        return Unit
    }
}

/** Picks the source the lists show (kind 0 the server, 1 local feeds), saves it and reports it. */
class SourceModeAction(private val settings: Settings, private val onChange: Action, private val mode: MutableState<Any?>, private val kind: Int) :
    NoArgFunction {
    override fun invoke(): Any {
        // Any kind other than 0 picks LOCAL, e.g. kind 1 or 7 both give LOCAL.
        val picked = if (kind == 0) Settings.SourceMode.SERVER else Settings.SourceMode.LOCAL
        // Saved before the state and the callback, so onChange finds the new mode already in
        // Settings.
        settings.saveSourceMode(picked)
        mode.value = picked
        onChange.invoke()
        return Unit
    }
}

/** After the local feeds changed: the feeds and the source mode that stand now, and the caller told. */
private fun showLocalFeeds(settings: Settings, feeds: MutableState<Any?>, mode: MutableState<Any?>, onChange: Action) {
    feeds.value = settings.localFeeds()
    // Reads effectiveSourceMode rather than the mode just chosen, so the mode shown is whatever
    // Settings reports after the feed change.
    mode.value = settings.effectiveSourceMode
    onChange.invoke()
}

/** Removes a local feed (Repo.removeLocalFeed), then shows the feeds and source mode that are left. */
class RemoveFeedAction(
    private val scope: CoroutineScope,
    private val repo: Repo,
    private val feed: Settings.LocalFeed,
    private val settings: Settings,
    private val onChange: Action,
    private val feeds: MutableState<Any?>,
    private val mode: MutableState<Any?>,
) : NoArgFunction {
    override fun invoke(): Any {
        scope.launch {
            // The removal finishes before the list is reloaded, so the reload no longer contains
            // the removed feed.
            repo.removeLocalFeed(feed.url)
            showLocalFeeds(settings, feeds, mode, onChange)
        }
        return Unit
    }
}

/**
 * Adds a local feed from the address and label fields (the fuller Repo.addLocalFeed); "adding…" while it works,
 * the error under the button when it fails, the fields cleared and the feed listed when it worked.
 */
class AddFeedAction(
    private val scope: CoroutineScope,
    private val adding: MutableState<Any?>,
    private val label: MutableState<Any?>,
    private val status: MutableState<Any?>,
    private val repo: Repo,
    private val address: MutableState<Any?>,
    private val settings: Settings,
    private val onChange: Action,
    private val feeds: MutableState<Any?>,
    private val mode: MutableState<Any?>,
) : NoArgFunction {
    override fun invoke(): Any {
        // While adding is true a second tap returns at once, so one add runs at a time.
        if (adding.value == true) return Unit
        adding.value = true
        // Any earlier error is cleared before the new attempt.
        status.value = null
        scope.launch {
            // The label goes in as a one-item list, and the address is passed as typed.
            val result = repo.addLocalFeed(address.value as String, listOf(label.value as String))
            // adding is reset before the result is handled, on success and failure alike.
            adding.value = false
            // On success the fields are emptied before showLocalFeeds; on failure they keep their
            // text and status shows the message, or the exception's simple class name when the
            // message is null.
            result.fold(
                onSuccess = {
                    address.value = ""
                    label.value = ""
                    showLocalFeeds(settings, feeds, mode, onChange)
                },
                onFailure = { status.value = it.message ?: it.javaClass.simpleName },
            )
        }
        return Unit
    }
}

/** A field's new text (kind 1), clearing the status line. */
class FieldChange(private val field: MutableState<Any?>, private val status: MutableState<Any?>, private val kind: Int) : UnaryCallback {
    override fun invoke(value: Any?): Any {
        // Every edit clears status, so an old error disappears as soon as the user types.
        field.value = value
        status.value = null
        return Unit
    }
}

/** A field's new text (kind 9). */
class ValueSetter(private val field: MutableState<Any?>, private val kind: Int) : UnaryCallback {
    override fun invoke(value: Any?): Any {
        field.value = value
        return Unit
    }
}

/** Kind 0: shows or hides the source name (saved and reported); kind 1: haptics off. */
class SettingsToggle private constructor(
    private val kind: Int,
    private val onChange: Callback?,
    private val settings: Settings,
    private val haptics: State<Any?>?,
) : NoArgFunction {
    constructor(kind: Int, onChange: Callback, settings: Settings) : this(kind, onChange, settings, null)
    constructor(kind: Int, settings: Settings, haptics: State<Any?>, unused: Boolean) : this(kind, null, settings, haptics)

    /**
     * Kind 0 reads and flips showSourceName, e.g. true saves false and reports false; every other
     * kind turns haptics off.
     */
    override fun invoke(): Any {
        if (kind == 0) {
            val show = !settings.showSourceName
            settings.saveShowSourceName(show)
            onChange?.invoke(show)
        } else {
            // Non-zero kinds need the constructor that takes haptics, and that holder must be a
            // MutableState to be written.
            settings.saveHapticsEnabled(false)
            (haptics as MutableState<Any?>).value = false
        }
        return Unit
    }
}

/** The server's name in the top bar (kind 5): kept in the field and saved. */
class LabelChange(private val settings: Settings, private val label: MutableState<Any?>, private val kind: Int) : UnaryCallback {
    override fun invoke(value: Any?): Any {
        label.value = value
        // Each change is saved at once, not only when the screen closes.
        settings.saveSourceName(value as String)
        return Unit
    }
}

/** Haptics on (kind 11): saved, and a tick to feel it. */
class HapticToggle(private val settings: Settings, private val view: View, private val haptics: State<Any?>, private val kind: Int) :
    NoArgFunction {
    override fun invoke(): Any {
        // Saved and mirrored first; the view's haptic flag is switched on before
        // performLightHaptic is called.
        settings.saveHapticsEnabled(true)
        (haptics as MutableState<Any?>).value = true
        view.isHapticFeedbackEnabled = true
        performLightHaptic(view)
        return Unit
    }
}

/** Reports mark read on open turned the other way. */
class MarkReadToggle(private val onChange: Callback, private val current: Boolean) : NoArgFunction {
    override fun invoke(): Any {
        // Nothing is saved here; the flipped value captured at construction is only reported to
        // onChange.
        onChange.invoke(!current)
        return Unit
    }
}

/** Saves the page size and shows it chosen. */
class PageSizeChoice(private val size: Int, private val settings: Settings, private val store: MutableIntState) : NoArgFunction {
    override fun invoke(): Any {
        // The size is fixed at construction, so each choice needs its own instance.
        settings.savePageSize(size)
        store.intValue = size
        return Unit
    }
}

/** Reports a choice: 0 dark, 1 light, 6 auto (theme); 2 topography, 3 glow (background); 4 static, 5 animated. */
class ChoiceAction(private val onChoice: Callback, private val kind: Int) : NoArgFunction {
    override fun invoke(): Any {
        // The reported value is a ThemeMode, a BackgroundStyle or a Boolean, so onChoice must
        // accept all three; any kind outside 0 to 5, not just 6, gives AUTO.
        onChoice.invoke(
            when (kind) {
                0 -> Settings.ThemeMode.DARK
                1 -> Settings.ThemeMode.LIGHT
                2 -> Settings.BackgroundStyle.TOPOGRAPHY
                3 -> Settings.BackgroundStyle.GLOW
                4 -> false
                5 -> true
                else -> Settings.ThemeMode.AUTO
            },
        )
        return Unit
    }
}

/** Sets a flag: kind 16 on, 17 off. */
class FlagSetter(private val flag: MutableState<Any?>, private val kind: Int) : NoArgFunction {
    override fun invoke(): Any {
        // Only kind 16 sets true; every other kind, not just 17, sets false.
        flag.value = kind == 16
        return Unit
    }
}

/** Opens the source code (kind 0). */
class ContextAction(private val context: Context, private val kind: Int) : NoArgFunction {
    override fun invoke(): Any {
        OpenSourceCode.openSourceCode(context)
        return Unit
    }
}

/** Disconnect (kind 29): the first tap arms it, the second does it. */
class ConfirmTap(private val kind: Int, private val onConfirm: Action, private val armed: State<Any?>) : NoArgFunction {
    override fun invoke(): Any {
        // The first tap needs armed to be a MutableState; once armed, every further tap calls
        // onConfirm, and nothing here resets the flag.
        if (armed.value == true) onConfirm.invoke() else (armed as MutableState<Any?>).value = true
        return Unit
    }
}

/** The server name field's decoration (kind 2): ReaderScreenLambda case 2, the same one. */
class LabelPlaceholder(kind: Int, settings: Settings, label: MutableState<Any?>) : fb0 {
    /**
     * One ReaderScreenLambda is built at construction and every call is forwarded to it, so the
     * same decoration serves each pass.
     */
    private val decoration = ReaderScreenLambda(kind, settings, label)

    override fun c(first: Any?, second: Any?, third: Any?): Any? = decoration.c(first, second, third)
}
