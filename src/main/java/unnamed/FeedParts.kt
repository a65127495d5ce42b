/*
 * Shared Compose pieces for the feed screens: date format, HTML stripping, animation timing, an
 * accent edge, the breathing background, haptics, and the feed screen's layout with its bar
 * actions, title and category choices. EntryListContent takes its state holders from its caller
 * and hands the same objects to the lambdas it builds once, so a write from any of them, such as
 * mark-all-read, shows in the list on the next recomposition. Row actions write through Repo first
 * and then replace the changed entry in both the stream and the search results.
 */
package unnamed

import android.os.VibrationEffect
import android.os.Vibrator
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import eu.elderex.reader.R
import eu.elderex.reader.data.Entry
import eu.elderex.reader.data.LocalFeedClient
import eu.elderex.reader.data.Repo
import eu.elderex.reader.data.Settings
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Dates older than a week, e.g. "12 Mar". */
val DATE_FMT: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM")

/** Plain text of an HTML fragment, at most maxChars long. */
fun stripHtml(html: String, maxChars: Int): String = LocalFeedClient.stripHtml(html).take(maxChars)

/** The app's animation timings. */
object Motion {
    /** A tween of durationMs after delayMs; none at all when motion is reduced. */
    fun <T> spec(durationMs: Int, delayMs: Int, reduceMotion: Boolean): AnimationSpec<T> =
        if (reduceMotion) snap() else tween(durationMs, delayMs, FastOutSlowInEasing)
}

/** How strongly an edge glows. */
enum class GlowEdges(val alpha: Float) { Subtle(0.22f) }

/** A soft accent edge along the shape. */
@Composable
fun Modifier.glowEdge(edge: GlowEdges, shape: Shape = RectangleShape): Modifier {
    val accent = MaterialTheme.colorScheme.primary
    // The edge fades from the accent at edge.alpha (0.22 for Subtle) at the top to transparent at
    // the bottom.
    return border(1.dp, Brush.verticalGradient(listOf(accent.copy(alpha = edge.alpha), Color.Transparent)), shape)
}

/**
 * The screens' background: the topography style is a vertical wash of the subtle colour, the glow style a
 * radial one of the accent; animated, it breathes over periodSeconds. The scrim lies over it, the content on top.
 */
@Composable
fun AppBackground(
    style: Settings.BackgroundStyle,
    animated: Boolean,
    periodSeconds: Float,
    scrim: Color,
    content: @Composable () -> Unit,
) {
    // Reverse repeat runs 0 to 1 over periodSeconds and then back over the same span, so 2.5 s
    // gives a 2500 ms tween and a 5 s full cycle; fractional milliseconds are dropped.
    val phase = if (animated) {
        rememberInfiniteTransition(label = "background").animateFloat(
            0f, 1f, infiniteRepeatable(tween((periodSeconds * 1000).toInt()), RepeatMode.Reverse), label = "phase",
        ).value
    } else {
        // Without animation the phase holds midway.
        0.5f
    }
    val colors = MaterialTheme.colorScheme
    val tint = if (style == Settings.BackgroundStyle.GLOW) colors.primary else colors.onSurfaceVariant
    // Wash alpha runs from 0.12 at phase 0 to 0.28 at phase 1, and is 0.20 when static.
    val wash = listOf(tint.copy(alpha = 0.12f + 0.16f * phase), Color.Transparent)
    // Backgrounds draw in order, so the scrim covers the wash and both lie under the content.
    Box(
        Modifier.fillMaxSize().background(colors.background)
            .background(if (style == Settings.BackgroundStyle.GLOW) Brush.radialGradient(wash) else Brush.verticalGradient(wash))
            .background(scrim),
    ) {
        content()
    }
}

/** AppBackground with the scrim as a packed colour and a composable lambda as content, for the Java screens. */
@Composable
fun AppBackgroundOf(style: Settings.BackgroundStyle, animated: Boolean, periodSeconds: Float, scrim: Long, content: Any?) {
    // The scrim's Long is read as Color's packed bits, and content must be a Function2 of Composer
    // and Int; it is called with the current composer and 0 for its changed flags, and any other
    // type fails with ClassCastException.
    @Suppress("UNCHECKED_CAST")
    AppBackground(style, animated, periodSeconds, Color(scrim.toULong())) {
        (content as Function2<androidx.compose.runtime.Composer, Int, Any?>).invoke(currentComposer, 0)
    }
}

/** Reads the drag offset of a swiped row. */
fun interface OffsetState {
    fun currentOffset(): Float
}

/** The view the app composes into takes the haptics setting as its haptic feedback. */
@Composable
fun HapticsSetting(on: Boolean) {
    val view = LocalView.current
    // SideEffect runs after each successful composition, so the view's flag follows the setting
    // once it recomposes with a new value.
    SideEffect { view.isHapticFeedbackEnabled = on }
}

/** A haptic tick of the given kind; a one-shot vibration where the view has none. Nothing while the view's haptic
 * feedback is off (HapticsSetting). */
fun performHaptic(view: View, type: Int = HapticFeedbackConstants.CONFIRM, durationMs: Long = 40L, amplitude: Int = 235) {
    // The vibration fallback runs only when haptics are on and the view did not perform the
    // feedback; a missing Vibrator service means no feedback at all.
    if (view.isHapticFeedbackEnabled && !view.performHapticFeedback(type)) {
        view.context.getSystemService(Vibrator::class.java)?.vibrate(VibrationEffect.createOneShot(durationMs, amplitude))
    }
}

/**
 * A lighter tick: CLOCK_TICK, falling back to 12 ms at amplitude 80.
 */
fun performLightHaptic(view: View) = performHaptic(view, HapticFeedbackConstants.CLOCK_TICK, 12L, 80)

/** SwipeActionJob's name for relaunchJob. */
@Suppress("UNCHECKED_CAST")
fun launchSwipeAnimation(scope: kotlinx.coroutines.CoroutineScope, job: MutableState<Any?>, block: suspend () -> Unit) =
    relaunchJob(scope, job as MutableState<Job?>, block)

/** SwipeActionJob's name for disarmSwipe. */
@Suppress("UNCHECKED_CAST")
fun resetSwipe(
    armed: MutableState<Any?>,
    offset: Animatable,
    hint: MutableState<Any?>,
    scope: kotlinx.coroutines.CoroutineScope,
    job: MutableState<Any?>,
) = disarmSwipe(armed as MutableState<Boolean>, offset, hint as MutableState<String?>, scope, job as MutableState<Job?>)

/**
 * The feed screen under EntryListScreen's states: the top bar, the category row and panel, the search bar and
 * the list (all but the list and the row are the decompiled FeedScreenContent and ReaderScreenLambda).
 */
@Composable
fun EntryListContent(
    scope: kotlinx.coroutines.CoroutineScope,
    searchFocus: FocusRequester,
    onSettings: () -> Unit,
    onOpen: (Entry) -> Unit,
    listState: LazyListState,
    initialRefreshDone: MutableState<Boolean>,
    filterCategory: MutableState<String>,
    feedError: MutableState<String?>,
    unreadOnly: MutableState<Boolean>,
    entries: MutableState<List<Entry>>,
    categories: MutableState<List<String>>,
    loading: MutableState<Boolean>,
    searchOpen: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    showCategoryMenu: MutableState<Boolean>,
    showSourceMenu: MutableState<Boolean>,
    selectedSourceMode: MutableState<Settings.SourceMode>,
    searchResults: MutableState<List<Entry>>,
    loadingMore: MutableState<Boolean>,
    pageSize: MutableIntState,
    repo: Repo,
    settings: Settings,
) {
    val hasStarred = remember { mutableStateOf(false) }
    // Re-queried from Repo each time entries is replaced, so hasStarred tracks stars set from the
    // list.
    LaunchedEffect(entries.value) { hasStarred.value = repo.hasStarred() }
    val markAllRead = remember { mutableStateOf(0) }
    // markAllRead is a counter handed to the panel: each new value marks the current category read
    // and reloads the first pageSize entries under the unread filter.
    LaunchedEffect(markAllRead.value) {
        // The first composition runs this effect with 0, which must not mark anything read.
        if (markAllRead.value == 0) return@LaunchedEffect
        repo.markAllRead(filterCategory.value)
        entries.value = repo.page(filterCategory.value, pageSize.intValue, unreadOnly.value)
    }
    // Built once per repo and settings pair. The lambdas hold the state objects, so they read
    // current values, while scope, onSettings and the focus and list wrappers stay as first
    // passed.
    val parts = remember(repo, settings) {
        object {
            val bar = FeedScreenContent(
                settings, selectedSourceMode, z70(searchFocus), filterCategory, scope, repo,
                action { onSettings() }, categories, showCategoryMenu, loading, pageSize, entries,
                feedError, unreadOnly, hasStarred,
            )
            // kind 1 passes its fields on shifted (see FeedScreenContent)
            val panel = FeedScreenContent(
                showCategoryMenu, settings, repo, scope, selectedSourceMode, filterCategory,
                categories, pageSize, loading, entries, feedError, unreadOnly,
                hasStarred, ep0(listState), markAllRead,
            )
            val search = ReaderScreenLambda(0, z70(searchFocus), searchQuery)
            val empty = ReaderScreenLambda(feedError, unreadOnly)
            val progress = ProgressLambda(UNSPECIFIED_SIZE, d4.U(fv0.a, 28f))
        }
    }
    // Swaps the entry with the same id in both lists, so a flip made on a search result also shows
    // in the stream; map builds new lists, so the state writes trigger recomposition.
    fun replace(old: Entry, new: Entry) {
        entries.value = entries.value.map { if (it.id == old.id) new else it }
        searchResults.value = searchResults.value.map { if (it.id == old.id) new else it }
    }
    // Top to bottom: the bar, the category row with the search icon, the panel, the search field
    // while open, a feed error, then the list taking the remaining height.
    Column(Modifier.fillMaxSize()) {
        parts.bar.c(Unit, vb0(currentComposer), 0)
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) {
                // next opens or closes the category panel, and prev flips the unread-only filter.
                CategoryRow(
                    streamName(filterCategory.value), showCategoryMenu.value, unreadOnly.value,
                    next = { showCategoryMenu.value = !showCategoryMenu.value },
                    prev = { unreadOnly.value = !unreadOnly.value },
                )
            }
            // Closing search keeps the query, so its results stay shown until the query is blank.
            Icon(
                painterResource(R.drawable.ic_search), "search",
                Modifier.padding(end = 12.dp).size(24.dp).clickable { searchOpen.value = !searchOpen.value },
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        parts.panel.c(Unit, vb0(currentComposer), 0)
        AnimatedVisibility(searchOpen.value) { parts.search.c(x9(this), vb0(currentComposer), 0) }
        // A query of only spaces counts as blank and shows the stream.
        val shown = if (searchQuery.value.isNotBlank()) searchResults.value else entries.value
        val error = feedError.value
        // a failed sync over a list that still has entries: the message above them
        if (error != null && shown.isNotEmpty()) {
            // With an empty list the message is not shown here; the empty-state item, which holds
            // feedError, is drawn instead.
            Box(Modifier.padding(horizontal = 18.dp, vertical = 6.dp)) { AppWidgets.Label(error, LocalTheme.current.colors.danger) }
        }
        Box(Modifier.weight(1f)) {
            LazyColumn(Modifier.fillMaxSize(), listState) {
                if (shown.isEmpty()) {
                    // The empty-state item is the list's only item when nothing is shown.
                    item { parts.empty.c(on0(this), vb0(currentComposer), 0) }
                }
                // Rows are keyed by id so a row's swipe state stays with its entry, and LazyColumn
                // throws on a repeated id. onToggle opens the entry, onStar writes the flipped
                // read flag to Repo and replaces the entry, and onClick does the same for starred.
                items(shown, key = { it.id }) { entry ->
                    SwipeableEntry(
                        entry,
                        onToggle = { onOpen(entry) },
                        onStar = {
                            repo.setRead(entry.id, !entry.read)
                            replace(entry, entry.copy(read = !entry.read))
                        },
                        onClick = {
                            repo.setStarred(entry.id, !entry.starred)
                            replace(entry, entry.copy(starred = !entry.starred))
                        },
                    )
                }
            }
            // The indicator shows at the list's top while loading or loadingMore is set.
            if (loading.value || loadingMore.value) {
                Box(Modifier.align(Alignment.TopCenter).padding(top = 12.dp)) {
                    parts.progress.invoke(vb0(currentComposer), 0)
                }
            }
        }
    }
}

/** Size.Unspecified, packed. */
const val UNSPECIFIED_SIZE = 9205357640488583168L

/** "all", "starred", or a label's name. */
fun streamName(stream: String) = stream.removePrefix("label:")

/** The feed bar's title slot: which source and stream the list shows. */
@Composable
fun FeedTitle(sourceMode: Settings.SourceMode, stream: String) {
    // The lower-cased source mode name, a middle dot, then the stream without its label: prefix,
    // so stream label:news shows news and all stays all.
    AppWidgets.Label("${sourceMode.name.lowercase()} · ${streamName(stream)}", 0L)
}

/** The feed bar's actions: sync the stream, open settings. */
@Composable
@Suppress("UNCHECKED_CAST")
fun FeedActions(
    scope: kotlinx.coroutines.CoroutineScope, repo: Repo, onSettings: () -> Any?, stream: MutableState<*>,
    labels: MutableState<*>, loading: MutableState<*>, pageSize: MutableIntState, entries: MutableState<*>,
    error: MutableState<*>, unreadOnly: MutableState<*>, hasStarred: MutableState<*>,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
        AppWidgets.Button("sync", {
            // Each tap launches a reload in scope with the stream's value at that moment; the
            // states are cast to their concrete types unchecked, so one holding another type fails
            // when reloadEntries uses it.
            scope.launch {
                reloadEntries(
                    repo, loading as MutableState<Boolean>, error as MutableState<String?>, stream as MutableState<String>,
                    pageSize, unreadOnly as MutableState<Boolean>, entries as MutableState<List<Entry>>,
                    labels as MutableState<List<String>>, hasStarred as MutableState<Boolean>, stream.value as String,
                )
            }
        }, 0L, Modifier)
        // onSettings is called directly from the button, with no coroutine.
        AppWidgets.Button("settings", onSettings, 0L, Modifier)
    }
}

/** The category panel's options: one choice per stream; picking one shows it from the top. */
@Composable
fun FilterOptions(options: List<*>, scope: kotlinx.coroutines.CoroutineScope, list: LazyListState, selected: MutableState<Any?>) {
    for (option in options) {
        // Each option must be a ValuePair whose first is the stream value and whose second is its
        // label String; the cast fails otherwise.
        val pair = option as ValuePair
        // An option is marked chosen when its value equals the selected state's value.
        AppWidgets.Choice(pair.second as String, selected.value == pair.first) {
            selected.value = pair.first
            // scrollToItem suspends, so it runs in a coroutine, and the newly chosen stream starts
            // at its first item.
            scope.launch { list.scrollToItem(0) }
        }
    }
}
