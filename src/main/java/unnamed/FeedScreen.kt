/*
 * Builds the feed list screen in Compose. EntryListScreen keeps its filter, unread toggle, page
 * size, search, menus and loaded entries in remembered MutableStates, and hands those holders down
 * to EntryListContent. LaunchedEffects keyed on these states load data from Repo, mostly through
 * reloadEntries, which refreshes first and then reads a cumulative page from the cache. Scrolling
 * to the last row grows the request by 100. Each row is a SwipeableEntry around EntryItem: the
 * first long swipe arms the row, and a second one acts. disarmSwipe and relaunchJob return the row
 * to rest while keeping only one return animation at a time, and springTo runs a damped spring on
 * an Animatable frame by frame.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.HapticFeedbackConstants
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.innerShadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import eu.elderex.reader.data.Entry
import eu.elderex.reader.data.Repo
import eu.elderex.reader.data.Settings
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.util.Locale
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Draws one entry as a column. The top row holds an unread marker, the feed name and an age label,
 * followed by a title of up to three lines and a summary of up to two. Tapping anywhere in the
 * padded area gives haptic feedback and then calls onClick.
 */
@Composable
fun EntryItem(entry: Entry, onClick: () -> Unit) {
    val view = LocalView.current
    // The remembered source keeps one interaction stream across recompositions, and indication =
    // null below means the tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The third argument is true when animators are disabled system-wide.
    val unreadPresence by animateFloatAsState(
        targetValue = if (entry.read) 0.0f else 1.0f,
        animationSpec = Motion.spec(200, 6, !ValueAnimator.areAnimatorsEnabled()),
        label = "entry-unread-presence",
    )
    // Relative ages use whole units. For example, 5400 s shows "1h" and 200000 s shows "2d". A
    // future time shows "now". The label is recomputed only when published changes.
    val dateStr = remember(entry.published) {
        val e = entry.published
        // A non-positive timestamp gives an empty label, which hides the date text.
        if (e <= 0L) ""
        else {
            val dt = Instant.ofEpochSecond(e)
            // Duration.seconds truncates toward zero, so 3599 s shows "59m" rather than "1h". A
            // future timestamp gives a negative count, which falls into the first branch.
            val sec = Duration.between(dt, Instant.now()).seconds
            when {
                sec < 60 -> "now"
                sec < 3600 -> "${sec / 60}m"
                sec < 86400 -> "${sec / 3600}h"
                // 604800 s is seven days. Entries at least that old show an absolute date from
                // DATE_FMT in the device's time zone.
                sec < 604800 -> "${sec / 86400}d"
                else -> DATE_FMT.format(dt.atZone(ZoneId.systemDefault()))
            }
        }
    }
    // The key includes id as well as the text, so a reused slot never shows another entry's
    // stripped text. stripHtml receives 1200 as its second argument.
    val summaryPlain = remember(entry.id, entry.summary, entry.content) {
        // A blank summary falls back to the content.
        val raw = entry.summary.ifBlank { entry.content }
        // The summary is shown only when this result isn't blank, so markup that strips to nothing
        // hides the whole summary block.
        stripHtml(raw, 1200)
    }
    // The same style is shared by the feed name and the date, so both sit on the same 13 sp line.
    val labelStyle = MaterialTheme.typography.labelSmall.copy(
        fontSize = 10.5.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.22.em,
        lineHeight = 13.sp,
    )

    // Read entries fade to 60% opacity. Halfway through the animation alpha is 0.8.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer { alpha = 0.6f + 0.4f * unreadPresence }
            .clickable(interactionSource = interactionSource, indication = null) {
                // Haptic feedback fires before the callback, so it plays even if onClick navigates
                // away.
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                onClick()
            }
            .padding(horizontal = 18.dp, vertical = 16.dp),
    ) {
        // The feed name takes the leftover width through weight, which keeps the date at its
        // natural width on the right edge while a long name is ellipsized.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Unread marker, faded out once the entry is read
            Box(
                Modifier
                    .padding(end = 10.dp)
                    .size(3.dp, 13.dp)
                    .graphicsLayer { alpha = unreadPresence }
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.9f), CircleShape),
            )
            // A blank feed title shows as "feed", and starred entries get a star prefix.
            val shownFeedName = if (entry.starred) "★  " + entry.feedTitle.ifBlank { "feed" } else entry.feedTitle.ifBlank { "feed" }
            Text(
                text = shownFeedName.uppercase(Locale.ROOT),
                modifier = Modifier.weight(1.0f).padding(end = 10.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = labelStyle,
            )
            // An empty label drops the date Text altogether rather than leaving an empty slot.
            if (dateStr.isNotEmpty()) {
                Text(
                    text = dateStr,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = labelStyle,
                )
            }
        }
        Spacer(Modifier.height(7.dp))
        // Long titles are cut at three lines with an ellipsis. The 22 sp line height at 17.5 sp
        // keeps wrapped lines evenly spaced.
        Text(
            text = entry.title,
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = 17.5.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 22.sp,
            ),
        )
        // The 6 dp gap is inside the branch, so a row without a summary has no trailing space
        // under the title.
        if (summaryPlain.isNotBlank()) {
            Spacer(Modifier.height(6.dp))
            val captionStyle = MaterialTheme.typography.bodyMedium.copy(fontSize = 14.sp, lineHeight = 21.sp)
            Text(
                text = summaryPlain,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = captionStyle,
            )
        }
    }
}

/**
 * Owns all state of the entry list and decides when to refresh, page, reset and search. The
 * LaunchedEffects below react to changes in the filter, source mode, reader visibility and search
 * text, and the rendering itself is delegated to EntryListContent inside AppBackground.
 */
@Composable
fun EntryListScreen(
    vm: Repo,
    settings: Settings,
    neonGlow: Boolean,
    bgStyle: Settings.BackgroundStyle,
    gearDragScrim: (Entry) -> Unit,
    expandedConstruct: () -> Unit,
    onReader: Boolean,
    openOrdinal: Int,
) {
    // This scope is tied to this composition, and EntryListContent receives it for work started
    // from clicks.
    val siteScope = rememberCoroutineScope()
    // Categories are read once while remembering, so the first frame already has a list. They are
    // read again by the later effects and by reloadEntries.
    val categories = remember { mutableStateOf(vm.categories()) }
    val filterCategory = remember { mutableStateOf("all") }
    val unreadOnly = remember { mutableStateOf(false) }
    val showCategoryMenu = remember { mutableStateOf(false) }
    val showSourceMenu = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    // Seeded from settings. The openOrdinal effect compares the saved mode with this value to
    // notice a change made elsewhere.
    val selectedSourceMode = remember { mutableStateOf(settings.effectiveSourceMode) }
    val searchOpen = remember { mutableStateOf(false) }
    val searchQuery = remember { mutableStateOf("") }
    val searchResults = remember { mutableStateOf<List<Entry>>(emptyList()) }
    val searchFocus = remember { FocusRequester() }

    // Keyed on searchOpen, this runs on every open and close but asks for focus only on open.
    LaunchedEffect(searchOpen.value) {
        if (searchOpen.value) {
            searchFocus.requestFocus()
        }
    }

    // Back is intercepted only while something is open. Each press closes one layer: source menu,
    // then category menu, then search, which also clears the query.
    BackHandler(showCategoryMenu.value || showSourceMenu.value || searchOpen.value) {
        // The when order sets priority: an open source menu is closed before the category menu,
        // and search is closed only when neither menu is open.
        when {
            showSourceMenu.value -> showSourceMenu.value = false
            showCategoryMenu.value -> showCategoryMenu.value = false
            else -> {
                searchOpen.value = false
                searchQuery.value = ""
            }
        }
    }

    // This holds the number of entries requested per page. It starts at 100 and grows by 100.
    val refreshHaloID = remember { mutableIntStateOf(100) }
    val entries = remember { mutableStateOf<List<Entry>>(emptyList()) }
    val initialRefreshDone = remember { mutableStateOf(false) }
    val loadingMore = remember { mutableStateOf(false) }
    val endReached = remember { mutableStateOf(false) }
    val feedError = remember { mutableStateOf<String?>(null) }
    val listState = rememberLazyListState()

    // Runs once for this composition and loads only categories, with no entries and no network
    // refresh.
    LaunchedEffect(Unit) {
        loading.value = true
        categories.value = vm.categories()
        loading.value = false
    }

    // A filter or unread toggle resets paging to one page of 100 and re-allows loading more. It
    // then shows the top of the list.
    LaunchedEffect(filterCategory.value, unwrapBoolean(unreadOnly)) {
        refreshHaloID.intValue = 100
        endReached.value = false
        loading.value = true
        entries.value = vm.page(filterCategory.value, refreshHaloID.intValue, unreadOnly.value)
        loading.value = false
        // The scroll happens only after the new list is in place, so the list shows the top of the
        // new results.
        listState.scrollToItem(0)
    }

    // On each open, the effective source mode is re-read. If it changed, the list resets to "all"
    // and reloads without a network refresh.
    LaunchedEffect(openOrdinal) {
        // The caller bumps openOrdinal to rerun this check. An unchanged mode leaves every state
        // alone.
        val mode = settings.effectiveSourceMode
        if (mode != selectedSourceMode.value) {
            selectedSourceMode.value = mode
            filterCategory.value = "all"
            categories.value = vm.categories()
            searchQuery.value = ""
            searchResults.value = emptyList()
            refreshHaloID.intValue = 100
            loading.value = true
            // The unread toggle is kept across a mode change, while filter, categories and search
            // are reset.
            entries.value = vm.page("all", refreshHaloID.intValue, unreadOnly.value)
            loading.value = false
        }
    }

    val hasStarred = remember { mutableStateOf(false) }

    // The refresh runs at most once and never while the reader is shown. initialRefreshDone stops
    // a repeat when the reader closes.
    LaunchedEffect(onReader) {
        // Returning early while the reader is shown leaves initialRefreshDone false, so the
        // refresh runs when onReader later turns false.
        if (onReader || initialRefreshDone.value) return@LaunchedEffect
        initialRefreshDone.value = true
        // The current category is passed as the requested one, and reloadEntries drops its results
        // if the filter moves on before the refresh ends.
        reloadEntries(vm, loading, feedError, filterCategory, refreshHaloID, unreadOnly, entries, categories, hasStarred, filterCategory.value)
    }

    // It starts at null, so the first run of the next effect with the reader hidden always
    // reloads.
    val lastLoadedCategory = remember { mutableStateOf<String?>(null) }

    LaunchedEffect(filterCategory.value, selectedSourceMode.value) {
        // The reload is skipped when the category equals the last one loaded here, including when
        // only the source mode changed.
        if (onReader || lastLoadedCategory.value == filterCategory.value) return@LaunchedEffect
        lastLoadedCategory.value = filterCategory.value
        // Setting this here also stops the onReader effect from running its own refresh later, and
        // it enables paging.
        initialRefreshDone.value = true
        reloadEntries(vm, loading, feedError, filterCategory, refreshHaloID, unreadOnly, entries, categories, hasStarred, filterCategory.value)
    }

    // Keys include entries.value.size, so the collector restarts after every page. Paging is off
    // while search is open or has text, and until the first refresh has run.
    LaunchedEffect(
        filterCategory.value,
        listState,
        entries.value.size,
        searchOpen.value,
        searchQuery.value,
        unreadOnly.value,
    ) {
        if (searchOpen.value || searchQuery.value.isNotEmpty() || !initialRefreshDone.value) return@LaunchedEffect
        // Load a larger page once the last loaded entry becomes visible
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }.collect { lastVisible ->
            if (loadingMore.value || endReached.value || entries.value.isEmpty() || lastVisible < entries.value.size - 1) return@collect
            // The flag is raised before the repo calls, so further scroll emissions during the
            // load return at once.
            loadingMore.value = true
            // Pages are cumulative: vm.page returns the whole list up to the requested count,
            // which replaces entries. For example, 100 becomes 200.
            val requested = refreshHaloID.intValue + 100
            // The server's next page goes into the cache first, while the stream has one.
            if (vm.hasMore(filterCategory.value)) vm.loadMore(filterCategory.value)
            val next = vm.page(filterCategory.value, requested, unreadOnly.value)
            // A short answer with no server page left means the end was reached. For example,
            // 173 items for a request of 200 stops further loads.
            endReached.value = next.size < requested && !vm.hasMore(filterCategory.value)
            // The page size grows even when the end is reached, so a later reloadEntries asks for
            // the same count again.
            refreshHaloID.intValue = requested
            entries.value = next
            loadingMore.value = false
        }
    }

    LaunchedEffect(searchQuery.value, unreadOnly.value) {
        // Trimming turns a query of only spaces into an empty one, which clears the results.
        val query = searchQuery.value.trim()
        searchResults.value = if (query.isEmpty()) {
            emptyList()
        } else {
            // Search reads every entry across all categories and matches titles
            // case-insensitively. A blank query clears results without querying repo.
            vm.page("all", Int.MAX_VALUE, unreadOnly.value).filter { it.title.contains(query, ignoreCase = true) }
        }
    }

    // The scrim follows theme brightness: near-black on dark backgrounds, near-white on light
    // ones, both at 62% alpha.
    val scrim = if (MaterialTheme.colorScheme.background.luminance() < 0.5f) {
        Color(8, 11, 17).copy(alpha = 0.62f)
    } else {
        Color(248, 250, 252).copy(alpha = 0.62f)
    }
    AppBackground(bgStyle, neonGlow, 8.0f, scrim) {
        // The state holders themselves are passed rather than their values, so the content can
        // write filter, search, menu and paging state directly.
        EntryListContent(
            siteScope,
            searchFocus,
            expandedConstruct,
            gearDragScrim,
            listState,
            initialRefreshDone,
            filterCategory,
            feedError,
            unreadOnly,
            entries,
            categories,
            loading,
            searchOpen,
            searchQuery,
            showCategoryMenu,
            showSourceMenu,
            selectedSourceMode,
            searchResults,
            loadingMore,
            refreshHaloID,
            vm,
            settings,
        )
    }
}

/**
 * Changes the feed source mode in response to a user choice. The choice is stored in state and in
 * settings, the filter goes back to "all", the category menu is closed, and a full reload is
 * launched in scope.
 */
fun switchSourceMode(
    settings: Settings,
    repo: Repo,
    scope: CoroutineScope,
    sourceMode: MutableState<Settings.SourceMode>,
    category: MutableState<String>,
    categories: MutableState<List<String>>,
    categoryMenuOpen: MutableState<Boolean>,
    pageSize: MutableIntState,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    unreadOnly: MutableState<Boolean>,
    entries: MutableState<List<Entry>>,
    hasStarred: MutableState<Boolean>,
    mode: Settings.SourceMode,
) {
    // Picking the current mode is a no-op, so nothing is saved or reloaded.
    if (sourceMode.value == mode) {
        return
    }
    // The in-memory mode is updated before saving, so observers of sourceMode see the new value at
    // once.
    sourceMode.value = mode
    settings.saveSourceMode(mode)
    // category is reset before the reload, so reloadEntries' category check passes for this
    // request.
    category.value = "all"
    // Categories are replaced right away here, and reloadEntries replaces them again once its
    // refresh completes.
    categories.value = repo.categories()
    categoryMenuOpen.value = false
    // The reload runs asynchronously; this function returns before entries change.
    scope.launch {
        reloadEntries(repo, loading, error, category, pageSize, unreadOnly, entries, categories, hasStarred, category.value)
    }
}

/**
 * Reading value here subscribes the calling composition to the state.
 */
fun unwrapBoolean(valueHolder: MutableState<Boolean>): Boolean {
    return valueHolder.value
}

/**
 * Draws the rounded bar above the list. The left part shows the category label with a chevron, and
 * the right part shows the UNREAD toggle with an icon. Each part has its own tap target and haptic
 * feedback.
 */
@Composable
fun CategoryRow(label: String, selected: Boolean, read: Boolean, next: () -> Unit, prev: () -> Unit) {
    val view = LocalView.current
    val isDark = MaterialTheme.colorScheme.background.luminance() < 0.5f
    // The fill, border and shadow alpha switch on the same luminance test as the list scrim.
    val btnFill = Color(if (isDark) 0xFF162033 else 0xFFE0E8F2)
    val btnBorder = if (isDark) Color.Black else Color(0xFF0A162A)
    val btnAlpha = if (isDark) 0.28f else 0.05f
    // The Int overload is a percentage of the shape's size.
    val shape = RoundedCornerShape(3)

    // The chevron turns 180 degrees while selected, so it points up when the menu is open.
    val chevronRot by animateFloatAsState(
        targetValue = if (selected) 180.0f else 0.0f,
        animationSpec = Motion.spec(320, 14, false),
        label = "category-arrow-rot",
    )

    // When read is true the UNREAD toggle is highlighted and bold.
    val titleColor by animateColorAsState(
        targetValue = if (read) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
        animationSpec = Motion.spec(200, 14, false),
        label = "unread-color",
    )

    // The outer 12 dp padding sits outside the shape and forms the screen margins. Clipping before
    // background and innerShadow keeps both inside the rounded outline, and the final 4 dp padding
    // insets the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .height(40.dp)
            .glowEdge(GlowEdges.Subtle, shape)
            .clip(shape)
            .background(btnFill, shape)
            .innerShadow(shape) {
                // Dark themes use a 0.28 alpha shadow, while light themes use only 0.05 on a dark
                // navy colour.
                radius = 16f
                color = btnBorder
                alpha = btnAlpha
            }
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val titleInteraction = remember { MutableInteractionSource() }
        // The label area has its own interaction source and no indication, so taps here and on
        // UNREAD stay separate and neither shows a ripple.
        Row(
            modifier = Modifier
                .height(40.dp)
                .clip(RoundedCornerShape(2.dp))
                .clickable(interactionSource = titleInteraction, indication = null) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    // Tapping the label calls next; tapping UNREAD calls prev.
                    next()
                }
                .padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = label.uppercase(Locale.ROOT),
                modifier = Modifier.widthIn(max = 210.dp),
                color = MaterialTheme.colorScheme.onBackground,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium.copy(
                    fontSize = 12.5.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.2.em,
                ),
            )
            Spacer(Modifier.width(6.dp))
            Text(
                text = "▾",
                modifier = Modifier.graphicsLayer { rotationZ = chevronRot },
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelMedium.copy(fontSize = 13.sp),
            )
        }
        // The weighted spacer takes all remaining width, which pushes the UNREAD toggle to the far
        // end.
        Spacer(Modifier.weight(1.0f))
        val unreadInteraction = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .height(40.dp)
                .clip(RoundedCornerShape(2.dp))
                .clickable(interactionSource = unreadInteraction, indication = null) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    prev()
                }
                .padding(horizontal = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "UNREAD",
                color = titleColor,
                style = MaterialTheme.typography.labelMedium.copy(
                    fontSize = 11.5.sp,
                    fontWeight = if (read) FontWeight.Bold else FontWeight.Medium,
                    letterSpacing = 0.18.em,
                ),
            )
            Spacer(Modifier.width(5.dp))
            // The icon uses the same animated titleColor as the text, so both change together.
            Icon(
                painter = painterResource(2131034130),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = titleColor,
            )
        }
    }
}

/**
 * Wraps an EntryItem in a horizontally draggable row. Dragging reveals a hint on the exposed side.
 * A release past maxOffset arms the row first and acts only on a second release, and the row
 * springs back to rest afterward.
 */
@Composable
fun SwipeableEntry(entry: Entry, onToggle: () -> Unit, onStar: () -> Unit, onClick: () -> Unit) {
    val IMEAware = LocalDensity.current
    // In pixels: threshold limits the drag and sets the hint width, while maxOffset is the
    // distance needed to arm or act. At density 2 these are 380 px and 232 px.
    val threshold = with(IMEAware) { 190.dp.toPx() }
    val maxOffset = with(IMEAware) { 116.dp.toPx() }
    val scope = rememberCoroutineScope()
    val view = LocalView.current

    // State is keyed by entry.id, so a slot reused for another entry starts unswiped and unarmed.
    val currentAnimatable = remember(entry.id) { Animatable(0.0f) }
    val boundIndex = remember(entry.id) { mutableStateOf(false) }
    // Holds the raw drag offset in pixels and is written only while dragging.
    val showDialog = remember(entry.id) { mutableFloatStateOf(0.0f) }
    val HydrationEx = remember(entry.id) { mutableStateOf(false) }
    val actionHint = remember(entry.id) { mutableStateOf<String?>(null) }
    // Holds the running return animation so a new drag or another disarm can cancel it.
    val pendingRebind = remember(entry.id) { mutableStateOf<Job?>(null) }

    // While dragging the raw drag offset is shown, otherwise the settled animation
    val isRelevant = if (boundIndex.value) showDialog.floatValue else currentAnimatable.value

    // An armed row disarms itself after 3 s. Disarming changes the key, which cancels this wait.
    LaunchedEffect(HydrationEx.value) {
        if (HydrationEx.value) {
            delay(3000)
            disarmSwipe(HydrationEx, currentAnimatable, actionHint, scope, pendingRebind)
        }
    }

    // Each delta is added and the sum is clamped. At density 2, a drag pushing toward -400 px
    // stops at -380.
    val dragState = rememberDraggableState { delta ->
        showDialog.floatValue = (showDialog.floatValue + delta).coerceIn(-threshold, threshold)
    }

    // A new drag cancels any pending return animation and resumes from the current visual offset,
    // so the row doesn't jump. Drag distance is clamped to ±threshold (190 dp).
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clipToBounds()
            .draggable(
                state = dragState,
                orientation = Orientation.Horizontal,
                onDragStarted = {
                    pendingRebind.value?.cancel()
                    currentAnimatable.stop()
                    showDialog.floatValue = currentAnimatable.value
                    boundIndex.value = true
                },
                onDragStopped = {
                    val end = showDialog.floatValue
                    boundIndex.value = false
                    currentAnimatable.snapTo(end)
                    if (abs(end) < maxOffset) {
                        // A release short of maxOffset (116 dp) always springs back and disarms.
                        disarmSwipe(HydrationEx, currentAnimatable, actionHint, scope, pendingRebind)
                    } else if (!HydrationEx.value) {
                        // The first release past maxOffset only arms the row. A second one
                        // performs the action.
                        HydrationEx.value = true
                        // Arming performs no return animation, so the row stays at its release
                        // offset until disarmed. A second drag then starts from that offset, and
                        // even a small release keeps it past maxOffset and acts.
                        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                    } else {
                        // The hint is fixed before the callback so the row can show the action
                        // taken while it returns.
                        actionHint.value = when {
                            end < 0.0f && entry.starred -> "UNSTAR"
                            end < 0.0f -> "STAR"
                            entry.read -> "UNREAD"
                            else -> "READ"
                        }
                        // A leftward (negative) release calls onClick and is labelled STAR or
                        // UNSTAR. A rightward one calls onStar and is labelled READ or UNREAD.
                        if (end < 0.0f) onClick() else onStar()
                        disarmSwipe(HydrationEx, currentAnimatable, actionHint, scope, pendingRebind)
                    }
                },
            ),
    ) {
        // A negative offset is a leftward swipe, so the hint is drawn on the end side.
        val NutrientDensity = isRelevant < 0.0f
        // The direction comes from the sign of the live offset, and the action word from the
        // entry's current starred or read flag.
        var swipeLabel = if (NutrientDensity && entry.starred) {
            "UNSTAR"
        } else if (NutrientDensity) {
            "STAR"
        } else if (entry.read) {
            "UNREAD"
        } else {
            "READ"
        }
        // The hint is drawn only once the row is more than one pixel off.
        if (abs(isRelevant) > 1.0f) {
            // The hint lines up with the side uncovered by the sliding row: the end side for
            // leftward swipes and the start side for rightward ones.
            val side = if (NutrientDensity) Alignment.CenterEnd else Alignment.CenterStart
            Box(
                modifier = Modifier
                    .align(side)
                    .width(with(IMEAware) { threshold.toDp() })
                    .fillMaxHeight(),
                contentAlignment = side,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(horizontal = 14.dp),
                    horizontalArrangement = if (NutrientDensity) Arrangement.End else Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val swipeRet = actionHint.value
                    if (swipeRet != null) {
                        // After an action the label reads "<action> ✓" until disarmSwipe clears
                        // the hint at the end of the return animation.
                        swipeLabel = swipeRet + " ✓"
                    } else if (HydrationEx.value) {
                        swipeLabel = swipeLabel + "?"
                    }
                    // The neutral hint uses onBackground. Armed and completed states use primary
                    // to stand out.
                    Text(
                        text = swipeLabel,
                        color = if (!HydrationEx.value && swipeRet == null) {
                            MaterialTheme.colorScheme.onBackground
                        } else {
                            MaterialTheme.colorScheme.primary
                        },
                        style = MaterialTheme.typography.labelMedium.copy(
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.18.sp,
                        ),
                    )
                    // The arrow shows only while armed and before an action, and points the way
                    // the second swipe must go.
                    if (HydrationEx.value && swipeRet == null) {
                        Spacer(Modifier.width(6.dp))
                        Text(
                            text = if (NutrientDensity) "←" else "→",
                            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.75f),
                            style = MaterialTheme.typography.labelMedium.copy(fontSize = 12.sp),
                        )
                    }
                }
            }
        }

        // Only the entry content moves. The hint Box behind it stays put and is uncovered as the
        // offset grows.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset { IntOffset(isRelevant.roundToInt(), 0) },
        ) {
            // While the row is armed, a tap disarms it instead of calling onToggle, so a tap meant
            // to cancel does nothing else.
            EntryItem(
                entry = entry,
                onClick = {
                    if (HydrationEx.value) {
                        disarmSwipe(HydrationEx, currentAnimatable, actionHint, scope, pendingRebind)
                    } else {
                        onToggle()
                    }
                },
            )
        }
    }
}

/**
 * armed clears immediately, but the hint stays until the row is back at 0. If a new drag cancels
 * the job, the hint is not cleared here.
 */
fun disarmSwipe(
    armed: MutableState<Boolean>,
    offset: Animatable<Float, AnimationVector1D>,
    hint: MutableState<String?>,
    scope: CoroutineScope,
    job: MutableState<Job?>,
) {
    armed.value = false
    // animateTo uses the Animatable default spec and starts from wherever the offset is, including
    // a held armed offset.
    relaunchJob(scope, job) {
        offset.animateTo(0.0f)
        hint.value = null
    }
}

/**
 * Only the latest job is kept. The previous one is cancelled first, so two return animations never
 * run at once.
 */
fun relaunchJob(scope: CoroutineScope, job: MutableState<Job?>, block: suspend () -> Unit) {
    job.value?.cancel(null)
    // The new job is stored so the next call, or onDragStarted in SwipeableEntry, can cancel it.
    job.value = scope.launch { block() }
}

/**
 * A failed refresh does not stop the list load. Its message is kept in error, and entries are
 * still read from repo.
 */
suspend fun reloadEntries(
    repo: Repo,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    category: State<String>,
    pageSize: MutableIntState,
    unreadOnly: MutableState<Boolean>,
    entries: MutableState<List<Entry>>,
    categories: MutableState<List<String>>,
    hasStarred: MutableState<Boolean>,
    requested: String,
) {
    // The old error is cleared at the start, so a refresh that succeeds removes a message left by
    // an earlier failure.
    loading.value = true
    error.value = null
    // refresh reports failure through its result rather than by throwing here, so the reload goes
    // on to read cached entries either way.
    val failure = repo.refresh(requested).exceptionOrNull()
    if (failure != null) {
        // A throwable without a message is reported by its class's simple name.
        error.value = failure.message ?: failure.javaClass.simpleName
    }
    // A different category was picked while refreshing
    if (category.value != requested) {
        // Only loading is cleared. Entries are left for the newer request to fill.
        loading.value = false
        return
    }
    // pageSize keeps however many entries were already paged in, rather than dropping back to one
    // page.
    entries.value = repo.page(requested, pageSize.intValue, unwrapBoolean(unreadOnly))
    // Categories and the starred flag are read after the refresh rather than before it.
    categories.value = repo.categories()
    hasStarred.value = repo.hasStarred()
    loading.value = false
}

/**
 * Moves [offset] to [target] along a damped spring, one frame at a time,
 * for at most 0.45 seconds before snapping to the target.
 */
suspend fun springTo(offset: Animatable<Float, AnimationVector1D>, target: Float, dampingRatio: Float) {
    // The spring has a stiffness of 620 with unit mass, so omega is about 24.9 rad/s. dampingRatio
    // must be below 1: at 1 dampedOmega is 0 and the formula below divides by it, and above 1 the
    // square root is NaN.
    val omega = sqrt(620.0).toFloat()
    val dampedOmega = omega * sqrt(1.0f - dampingRatio * dampingRatio)
    // The start is read once. Every frame value is computed from it, not from the previous frame.
    val start = offset.value
    val delta = target - start
    // Moves under half a unit return without touching offset, so it can be left up to 0.5 short of
    // target.
    if (abs(delta) < 0.5f) {
        return
    }
    // The first frame is only a baseline, so motion starts from the next frame's timestamp.
    val startNanos = withFrameNanos { it }
    var elapsed = 0.0f
    while (elapsed < 0.45f) {
        val now = withFrameNanos { it }
        // Elapsed time comes from frame timestamps in nanoseconds, so the curve follows real time
        // even when frames are dropped.
        elapsed = (now - startNanos) / 1E09f
        // The last frame can land past 0.45 s; clamping keeps the curve within the window it was
        // tuned for.
        val t = if (elapsed > 0.45f) 0.45f else elapsed
        val decay = exp((-dampingRatio * omega * t).toDouble()).toFloat()
        // With dampingRatio 0.5, dampedOmega is about 21.6 rad/s, a period near 0.29 s, so the
        // 0.45 s window covers about one and a half oscillations.
        val angle = (dampedOmega * t).toDouble()
        val wave = cos(angle).toFloat()
        // This is the underdamped step response 1 - e^(-ζωt)(cos ωd·t + ζω/ωd·sin ωd·t), scaled by
        // delta and shifted by start. At t = 0 it yields start. With dampingRatio 0.5 the residual
        // at t = 0.45 is exp(-5.6), about 0.4% of delta.
        val value = (1.0f - (dampingRatio * omega / dampedOmega * sin(angle).toFloat() + wave) * decay) * delta + start
        // snapTo stops any other animation running on offset, so this loop controls the value
        // until it ends.
        offset.snapTo(value)
    }
    // This guarantees an exact landing whatever the curve left behind.
    offset.snapTo(target)
}
