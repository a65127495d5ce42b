/*
 * Small handler objects that the screens call when a button is pressed or a field changes; each
 * one writes the Compose states it was built with and returns Unit. Where one class serves several
 * buttons, its kind number picks the branch. PanelAndModeAction and LicencesToggle only flip
 * states. SourceSwitch passes its states and a chosen mode to switchSourceMode. ConnectAction runs
 * the setup screen's login or feed add in a coroutine, shows progress through busy and error, and
 * calls onConnected only when the call succeeds.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import eu.elderex.reader.R
import eu.elderex.reader.data.Repo
import eu.elderex.reader.data.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * R8-merged actions: kind 1 is the category panel's "mark all read" (it closes the panel and counts a request up,
 * which the feed screen carries out); kinds 3 and 4 pick the setup screen's server or local feeds mode and clear
 * its error.
 */
class PanelAndModeAction(private val first: MutableState<Any?>, private val second: MutableState<Any?>, private val kind: Int) :
    NoArgFunction {
    override fun invoke(): Any {
        // Every kind other than 1 takes the mode branch below, and every kind but 3 there chooses
        // LOCAL.
        if (kind == 1) {
            first.value = false
            // Counting up gives each request a value unlike the last one, so 4 becomes 5. The cast
            // fails if second holds anything but an Int.
            second.value = (second.value as Int) + 1
            return Unit
        }
        first.value = if (kind == 3) Settings.SourceMode.SERVER else Settings.SourceMode.LOCAL
        // Clearing the error keeps a message left over from the other mode from showing after the
        // switch.
        second.value = null
        return Unit
    }
}

/** Switches the feed screen's source (kind 0 the server, 1 local feeds) and reloads it (switchSourceMode). */
@Suppress("UNCHECKED_CAST")
class SourceSwitch(
    private val settings: Settings,
    private val repo: Repo,
    private val scope: CoroutineScope,
    private val sourceMode: MutableState<Any?>,
    private val stream: MutableState<Any?>,
    private val labels: MutableState<Any?>,
    private val panelVisible: MutableState<Any?>,
    private val pageSize: MutableIntState,
    private val loading: MutableState<Any?>,
    private val entries: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val unreadOnly: MutableState<Any?>,
    private val hasStarred: MutableState<Any?>,
    private val kind: Int,
) : NoArgFunction {
    override fun invoke(): Any {
        // These unchecked casts only change the declared type. A state that holds another type
        // fails later, where its value is read, not here. Kind 0 passes SERVER and every other
        // kind passes LOCAL.
        switchSourceMode(
            settings, repo, scope, sourceMode as androidx.compose.runtime.MutableState<Settings.SourceMode>,
            stream as androidx.compose.runtime.MutableState<String>,
            labels as androidx.compose.runtime.MutableState<List<String>>,
            panelVisible as androidx.compose.runtime.MutableState<Boolean>, pageSize,
            loading as androidx.compose.runtime.MutableState<Boolean>,
            error as androidx.compose.runtime.MutableState<String?>,
            unreadOnly as androidx.compose.runtime.MutableState<Boolean>,
            entries as androidx.compose.runtime.MutableState<List<eu.elderex.reader.data.Entry>>,
            hasStarred as androidx.compose.runtime.MutableState<Boolean>,
            if (kind == 0) Settings.SourceMode.SERVER else Settings.SourceMode.LOCAL,
        )
        return Unit
    }
}

/** R8-merged text field setters: the state takes the new text. */
class TextFieldSetter(private val state: MutableState<Any?>, private val kind: Int) : UnaryCallback {
    override fun invoke(value: Any?): Any {
        state.value = value
        return Unit
    }
}

/** R8-merged licences dialog actions: kind 18 shows it, 19 hides it. */
class LicencesToggle(private val shown: MutableState<Any?>, private val kind: Int) : NoArgFunction {
    override fun invoke(): Any {
        // Kind 18 writes true and every other kind writes false, so one class serves both the open
        // button and the close button.
        shown.value = kind == 18
        return Unit
    }
}

/** Opens the app's source code (kind 1) in a browser. */
class OpenSourceCode(private val context: Context, private val kind: Int) : NoArgFunction {
    override fun invoke(): Any {
        openSourceCode(context)
        return Unit
    }

    companion object {
        @JvmStatic
        fun openSourceCode(context: Context) {
            // FLAG_ACTIVITY_NEW_TASK lets the activity start from a Context that is not an
            // Activity. If no app can open the address, startActivity throws
            // ActivityNotFoundException.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.source_code_url)))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }
    }
}

/**
 * The setup screen's connect action: in server mode it logs in with the address, username and password; in local
 * mode it adds the feed with its category. It shows busy while it works and the error when it fails, and calls
 * onConnected when done.
 */
class ConnectAction(
    private val scope: CoroutineScope,
    private val busy: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val context: Context,
    private val settings: Settings,
    private val mode: MutableState<Any?>,
    private val serverUrl: MutableState<Any?>,
    private val username: MutableState<Any?>,
    private val password: MutableState<Any?>,
    private val onConnected: oa0,
    private val category: MutableState<Any?>,
    private val feedUrl: MutableState<Any?>,
) : NoArgFunction {
    override fun invoke(): Any {
        // Taps that arrive while a request runs return at once. busy is set before the launch, so
        // the guard is already in place for the next tap.
        if (busy.value == true) return Unit
        busy.value = true
        error.value = null
        scope.launch {
            // Each connect builds its own Repo from the context and the current settings.
            val repo = Repo(context, settings)
            val result = if (mode.value == Settings.SourceMode.SERVER) {
                // map with an empty block drops the value connect succeeds with, since only
                // success or failure is used below.
                repo.connect(serverUrl.value as String, username.value as String, password.value as String).map { }
            } else {
                // The category field becomes the feed's only category. The casts assume both
                // fields hold strings.
                repo.addLocalFeed(feedUrl.value as String, listOf(category.value as String))
            }
            // busy is cleared before the outcome is handled, so the button works again after both
            // success and failure.
            busy.value = false
            // A failure shows the exception's message. When the message is null it shows the
            // class's simple name instead, so an IOException with no message shows as
            // "IOException".
            result.fold(
                onSuccess = { onConnected.invoke() },
                onFailure = { error.value = it.message ?: it.javaClass.simpleName },
            )
        }
        return Unit
    }
}
