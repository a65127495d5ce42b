package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import eu.elderex.reader.MainActivity
import eu.elderex.reader.data.Entry
import eu.elderex.reader.data.Repo
import eu.elderex.reader.data.Settings

/** The screens of the app, by the names an intent's "screen" extra uses. */
enum class Screen { SETUP, FEED }

/**
 * The app: its theme, and which screen shows. The setup screen while there is no source, else the feed list;
 * activity.screenState (set from an intent's "screen" extra) switches to the named screen.
 */
@Composable
fun AppRoot(settings: Settings, activity: MainActivity) {
    val context = LocalContext.current
    val repo = remember { Repo(context, settings) }
    val screen = remember { mutableStateOf(if (settings.hasAnySource) Screen.FEED else Screen.SETUP) }
    // the entry the reader shows over the feed list, if any
    val reading = remember { mutableStateOf<Entry?>(null) }
    // counts the feed screen's openings, so it re-reads the source mode each time
    val openOrdinal = remember { mutableIntStateOf(0) }
    LaunchedEffect(screen.value) { if (screen.value == Screen.FEED) openOrdinal.intValue++ }
    val request = activity.screenState.value as ValuePair?
    LaunchedEffect(request) {
        val name = request?.first as String? ?: return@LaunchedEffect
        Screen.entries.firstOrNull { it.name.equals(name.trim(), ignoreCase = true) }?.let { screen.value = it }
    }
    ReaderTheme(settings.themeMode) {
        when (screen.value) {
            Screen.SETUP -> {
                val initial = !settings.hasAnySource
                val back = if (initial) null else action { screen.value = Screen.FEED }
                BackHandler(back != null) { back?.invoke() }
                SetupScreen(settings, initial, onConnected = action { screen.value = Screen.FEED }, onCancel = back)
            }
            Screen.FEED -> Box {
                EntryListScreen(
                    repo, settings, settings.animatedBackground, settings.backgroundStyle,
                    gearDragScrim = { reading.value = it }, expandedConstruct = {}, onReader = reading.value != null,
                    openOrdinal = openOrdinal.intValue,
                )
                val entry = reading.value
                if (entry != null) {
                    BackHandler { reading.value = null }
                    Reader(repo, settings, entry.id, onBack = { reading.value = null })
                }
            }
        }
    }
}

/**
 * The reader for one entry (ArticleRendererKt.renderWebView, the decompiled reader): it marks the entry read on
 * open when the setting says so; back returns to the list.
 */
@Composable
fun Reader(repo: Repo, settings: Settings, id: String, onBack: () -> Unit) {
    val back = remember(onBack) { callback { onBack() } }
    ArticleRendererKt.renderWebView(
        repo, id, back, settings.markReadOnOpen, settings.backgroundStyle, settings.animatedBackground, null, null, null,
        vb0(currentComposer), 0, 384,
    )
}

/** An app callback as the function type the decompiled screens take. */
fun callback(block: (Any?) -> Unit): UnaryCallback = object : UnaryCallback {
    override fun invoke(value: Any?): Any {
        block(value)
        return Unit
    }
}

/** Dark or light from the setting; AUTO follows the system's night mode. */
@Composable
fun ReaderTheme(mode: Settings.ThemeMode, content: @Composable () -> Unit) {
    val night = (LocalConfiguration.current.uiMode and 0x30) == 32
    val dark = mode == Settings.ThemeMode.DARK || (mode == Settings.ThemeMode.AUTO && night)
    val theme = if (dark) ThemeValues.DARK else ThemeValues.LIGHT
    MaterialTheme(colorScheme = theme.colors.scheme) {
        CompositionLocalProvider(LocalTheme provides theme) {
            Box(Modifier.fillMaxSize().background(Color(theme.colors.backgroundColor.toULong()))) { content() }
        }
    }
}

/** The setup screen (SettingsScreen2): connect to a server or add a local feed. */
@Composable
fun SetupScreen(settings: Settings, initial: Boolean, onConnected: oa0, onCancel: oa0?) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val body = remember(initial, onCancel == null) {
        fun state(value: Any?) = StateWrapper(mutableStateOf(value))
        SettingsScreen2(
            initial, TaskScope.of(scope), context, settings, onConnected, onCancel,
            state(if (initial || settings.isConfigured) Settings.SourceMode.SERVER else Settings.SourceMode.LOCAL),
            state(null), state(settings.baseUrl), state(settings.username), state(if (initial) "" else settings.password),
            state(""), state(""), state(false), state(false),
        )
    }
    body.c(Unit, vb0(currentComposer), 0)
}

/** An app action as the function type the decompiled screens take. */
fun action(block: () -> Unit): NoArgFunction = object : NoArgFunction {
    override fun invoke(): Any {
        block()
        return Unit
    }
}
