/*
 * The app's top-level Compose UI. AppRoot keeps the current screen in a remembered state and
 * switches between setup, the feed list with an optional reader drawn over it, and settings. The
 * theme, background, animation and haptics states are created here and passed to SettingsPage. Its
 * callbacks save each change to Settings and write the same state, so the root redraws at once.
 * SettingsPage, Reader and SetupScreen wrap app lambdas with action and callback and hand them to
 * prebuilt screen classes. ReaderTheme supplies the light or dark theme to everything beneath it.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import eu.elderex.reader.MainActivity
import eu.elderex.reader.data.Entry
import eu.elderex.reader.data.Repo
import eu.elderex.reader.data.Settings

/** The screens of the app, by the names an intent's "screen" extra uses. */
enum class Screen { SETUP, FEED, SETTINGS }

/**
 * The app: its theme, and which screen shows. The setup screen while there is no source, else the feed list, the
 * reader over it for an opened entry, and settings when asked; back returns. activity.screenState (set from an
 * intent's "screen" extra) switches to the named screen.
 */
@Composable
fun AppRoot(settings: Settings, activity: MainActivity) {
    val context = LocalContext.current
    val repo = remember { Repo(context, settings) }
    // The app starts on the feed list when any source is saved, and on setup otherwise. remember
    // keeps this first choice, so later changes to Settings do not move the screen by themselves.
    val screen = remember { mutableStateOf(if (settings.hasAnySource) Screen.FEED else Screen.SETUP) }
    // where the setup screen returns to: settings when it edits the account, else the feed list
    val setupReturn = remember { mutableStateOf(Screen.FEED) }
    // the entry the reader shows over the feed list, if any
    val reading = remember { mutableStateOf<Entry?>(null) }
    val themeMode = remember { mutableStateOf(settings.themeMode) }
    val background = remember { mutableStateOf(settings.backgroundStyle) }
    val animated = remember { mutableStateOf(settings.animatedBackground) }
    // The state is typed Any? because SettingsPage takes it that way. The cast on the next line
    // assumes it always holds a Boolean.
    val haptics = remember { mutableStateOf<Any?>(settings.hapticsEnabled) }
    HapticsSetting(haptics.value as Boolean)
    // counts the feed screen's openings, so it re-reads the source mode each time
    val openOrdinal = remember { mutableIntStateOf(0) }
    // The effect runs each time the screen value changes. Each arrival at FEED adds one: first
    // showing on FEED gives 1, and a trip to settings and back gives 2.
    LaunchedEffect(screen.value) { if (screen.value == Screen.FEED) openOrdinal.intValue++ }
    val request = activity.screenState.value as ValuePair?
    LaunchedEffect(request) {
        // With no request, or a request whose first value is null, the screen stays as it is.
        val name = request?.first as String? ?: return@LaunchedEffect
        // The name is trimmed and matched without regard to case, so " feed " selects FEED. A name
        // that matches no screen is ignored.
        Screen.entries.firstOrNull { it.name.equals(name.trim(), ignoreCase = true) }?.let { screen.value = it }
    }
    ReaderTheme(themeMode.value) {
        when (screen.value) {
            Screen.SETUP -> {
                // With no source saved there is nowhere to go back to, so back is null and the
                // BackHandler below is disabled.
                val initial = !settings.hasAnySource
                val back = if (initial) null else action { screen.value = setupReturn.value }
                BackHandler(back != null) { back?.invoke() }
                // Connect and back both go to setupReturn, so an account edit started from
                // settings returns to settings.
                SetupScreen(settings, initial, onConnected = action { screen.value = setupReturn.value }, onCancel = back)
            }
            Screen.FEED -> Box {
                EntryListScreen(
                    repo, settings, animated.value, background.value,
                    gearDragScrim = { reading.value = it }, expandedConstruct = { screen.value = Screen.SETTINGS },
                    onReader = reading.value != null, openOrdinal = openOrdinal.intValue,
                )
                val entry = reading.value
                // The reader comes after the list inside the Box, so it is drawn over the list.
                // Its BackHandler is added after the list's handlers, so back closes the reader
                // first.
                if (entry != null) {
                    BackHandler { reading.value = null }
                    Reader(repo, settings, entry.id, onBack = { reading.value = null })
                }
            }
            Screen.SETTINGS -> {
                BackHandler { screen.value = Screen.FEED }
                // Disconnect clears the saved settings and the repo cache. It then shows setup,
                // with the feed list as the screen to return to.
                SettingsPage(
                    settings, repo, themeMode, background, animated, haptics,
                    onBack = { screen.value = Screen.FEED },
                    onEditAccount = {
                        setupReturn.value = Screen.SETTINGS
                        screen.value = Screen.SETUP
                    },
                    onDisconnect = {
                        settings.clear()
                        repo.clearCache()
                        setupReturn.value = Screen.FEED
                        screen.value = Screen.SETUP
                    },
                )
            }
        }
    }
}

/**
 * The settings screen (SettingsScreen): every row saves through Settings; theme, background, animation and haptics
 * apply at once through the root's states, the rest is read by the screens when they show.
 */
@Composable
fun SettingsPage(
    settings: Settings,
    repo: Repo,
    themeMode: MutableState<Settings.ThemeMode>,
    background: MutableState<Settings.BackgroundStyle>,
    animated: MutableState<Boolean>,
    haptics: MutableState<Any?>,
    onBack: () -> Unit,
    onEditAccount: () -> Unit,
    onDisconnect: () -> Unit,
) {
    val context = LocalContext.current
    val view = LocalView.current
    val scope = rememberCoroutineScope()
    val markReadOnOpen = remember { mutableStateOf(settings.markReadOnOpen) }
    // These states take the values Settings holds when the page first shows. remember keeps them
    // afterwards, so they change only through their own setters.
    val states = remember {
        fun state(value: Any?) = mutableStateOf(value)
        object {
            val sourceMode = state(settings.effectiveSourceMode)
            val feeds = state(settings.localFeeds())
            val feedLabel = state("")
            val status = state(null)
            val feedAddress = state("")
            val adding = state(false)
            val sourceName = state(settings.sourceName)
            val pageSize = mutableIntStateOf(settings.pageSize)
            val licences = state(false)
            val confirm = state(false)
        }
    }
    // SettingsScreen takes its arguments by position, so this order must match its constructor.
    // The action {} and callback {} passed here do nothing.
    val screen = SettingsScreen(
        action { onBack() }, settings, scope, repo, action {}, callback {}, markReadOnOpen.value,
        callback {
            // Each setter saves to Settings first and then updates the state, so the screen and
            // the stored value agree. The cast assumes a Boolean arrives.
            settings.saveMarkReadOnOpen(it as Boolean)
            markReadOnOpen.value = it
        },
        context, action { onEditAccount() }, action { onDisconnect() }, states.sourceMode, states.feeds, states.feedLabel,
        states.status, states.feedAddress, states.adding, states.sourceName, view, haptics, states.pageSize,
        themeMode.value,
        callback {
            // The value is stored and also written to the root's themeMode, so ReaderTheme
            // switches without reopening the screen.
            settings.saveThemeMode(it as Settings.ThemeMode)
            themeMode.value = it
        },
        background.value,
        callback {
            settings.saveBackgroundStyle(it as Settings.BackgroundStyle)
            background.value = it
        },
        animated.value,
        callback {
            settings.saveAnimatedBackground(it as Boolean)
            animated.value = it
        },
        states.licences, states.confirm,
    )
    screen.invoke(ContentScope(null), vb0(currentComposer), 0)
}

/**
 * The reader for one entry (ArticleRenderer.renderWebView, the decompiled reader): it marks the entry read on
 * open when the setting says so; back returns to the list.
 */
@Composable
fun Reader(repo: Repo, settings: Settings, id: String, onBack: () -> Unit) {
    // The callback is remembered per onBack, so the renderer receives the same instance for as
    // long as onBack does not change.
    val back = remember(onBack) { callback { onBack() } }
    // The entry id goes in as content and markReadOnOpen as the active flag. defaults 384 is 128
    // plus 256, which marks webView and webViewCreated as omitted. changed 0 makes the renderer
    // check every argument itself.
    ArticleRenderer.renderWebView(
        repo, id, back, settings.markReadOnOpen, settings.backgroundStyle, settings.animatedBackground, null, null, null,
        vb0(currentComposer), 0, 384,
    )
}

/** An app callback as the function type the decompiled screens take. */
fun callback(block: (Any?) -> Unit): UnaryCallback = object : UnaryCallback {
    // block's own result is discarded, and Unit is returned to fit the interface's Any result.
    override fun invoke(value: Any?): Any {
        block(value)
        return Unit
    }
}

/** Dark or light from the setting; AUTO follows the system's night mode. */
@Composable
fun ReaderTheme(mode: Settings.ThemeMode, content: @Composable () -> Unit) {
    // Masking uiMode with 0x30 keeps the night bits, and 32 (0x20) is Android's night-yes value.
    val night = (LocalConfiguration.current.uiMode and 0x30) == 32
    // AUTO is dark only in system night mode, and LIGHT is never dark.
    val dark = mode == Settings.ThemeMode.DARK || (mode == Settings.ThemeMode.AUTO && night)
    val theme = if (dark) ThemeValues.DARK else ThemeValues.LIGHT
    MaterialTheme(colorScheme = theme.colors.scheme) {
        CompositionLocalProvider(LocalTheme provides theme) {
            // Color built from a ULong reads the stored Long as a packed Compose colour value, not
            // as an ARGB number.
            Box(Modifier.fillMaxSize().background(Color(theme.colors.backgroundColor.toULong()))) { content() }
        }
    }
}

/** The setup screen: connect to a server or add a local feed. */
@Composable
fun SetupScreen(settings: Settings, initial: Boolean, onConnected: oa0, onCancel: oa0?) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The content is rebuilt only when initial changes or onCancel switches between null and
    // present. Any other change keeps the remembered content and the values it was built with.
    val body = remember(initial, onCancel == null) {
        fun state(value: Any?) = mutableStateOf(value)
        // First setup, or an account that is already configured, starts in server mode; otherwise
        // setup starts in local mode. First setup starts with an empty password, and an edit
        // starts with the saved one.
        SetupScreenContent(
            initial, scope, context, settings, onConnected, onCancel,
            state(if (initial || settings.isConfigured) Settings.SourceMode.SERVER else Settings.SourceMode.LOCAL),
            state(null), state(settings.baseUrl), state(settings.username), state(if (initial) "" else settings.password),
            state(""), state(""), state(false), state(false),
        )
    }
    body.c(Unit, vb0(currentComposer), 0)
}

/** An app action as the function type the decompiled screens take. */
fun action(block: () -> Unit): NoArgFunction = object : NoArgFunction {
    // block's result is discarded, and invoke returns Unit every time.
    override fun invoke(): Any {
        block()
        return Unit
    }
}
