/*
 * Draws the screen body for one entry as composable content. An outer full-size box holds one of
 * three things: nothing, a message that the entry is missing, or a WebView with a preview overlay.
 * After that comes a top bar row with a header button, the feed title, a star toggle and an
 * open-link button. Values are read from the MutableState holders passed in, so the body
 * recomposes when any of them changes. The top bar writes its measured height into a remembered
 * float state, which is also handed to the WebView factory. That state is recreated whenever key
 * changes.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import eu.elderex.reader.data.Entry;
import eu.elderex.reader.data.Repo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class EntryDetailLambda implements ScreenContent {
    public final float padding;
    public final MutableState loadingState;
    public final MutableState webViewState;
    public final String key;
    public final Context context;
    public final MutableState starredState;
    public final CoroutineScope onStar;
    public final NoArgFunction onStarClick;
    public final MutableState entryState;
    public final Repo repo;
    public final MutableState entryVisible;
    public final boolean unread;

    public final int mode;
    public final NoArgFunction header;

    public EntryDetailLambda(String key, float scaffoldPadding, boolean isUnread, int mode, Repo repo, MutableState loadingState, MutableState entryState, MutableState entryVisible, MutableState webViewState, NoArgFunction header, Context context, MutableState starredState, CoroutineScope onStar, NoArgFunction onStarClick) {
        this.key = key;
        this.padding = scaffoldPadding;
        this.unread = isUnread;
        this.mode = mode;
        this.repo = repo;
        this.loadingState = loadingState;
        this.entryState = entryState;
        this.entryVisible = entryVisible;
        this.webViewState = webViewState;
        this.header = header;
        this.context = context;
        this.starredState = starredState;
        this.onStar = onStar;
        this.onStarClick = onStarClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope scope = (ContentScope) obj;
        UiComposer composer = (UiComposer) obj2;
        int intValue = (Integer) obj3;
        // When shouldExecute returns false, skipToGroupEnd keeps the previous output and nothing
        // below runs.
        if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
            ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.density);
            float padding = this.padding;
            // The 66 dp bar allowance is added to the scaffold padding. With a padding of 24 the
            // offset is 90 dp, which toPx then turns into pixels for the view factory.
            float topOffset = 66.0F + padding;
            float topOffsetPx = density.toPx(topOffset);
            boolean keyChanged = composer.changed(this.key);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // This is the remember pattern: the slot is rebuilt when key changes or is still
            // empty, so a new entry starts with a bar height of 0.
            if (keyChanged || remembered == empty) {
                remembered = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(remembered);
            }
            // height of the top bar, reset when the key changes
            MutableFloatState barHeight = (MutableFloatState) remembered;
            FillModifier fillAll = Modifiers.FILL_ALL;

            // outer box
            UiModifier boxModifier = ModifierKt.withInsets(fillAll);
            MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(UiConstants.TOP_START, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            UiModifier boxMaterialized = PaintStyle.materialize(composer, boxModifier);
            // Each layout node is either created, on first insertion, or reused. Its policy,
            // locals, key hash and modifier are then set through Updaters, and the node stays open
            // until a matching end(true).
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updaters.set(setPolicy, composer, boxPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updaters.set(setLocals, composer, boxLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updaters.set(setKeyHash, composer, boxKeyHash);
            Updaters.finishKeyHash(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updaters.set(setModifier, composer, boxMaterialized);

            MutableState entryHolder = this.entryState;
            Entry entry = (Entry) entryHolder.getValue();
            boolean visible = (Boolean) entryVisible.getValue();
            Repo repo = this.repo;
            // Each branch opens a group with its own key and closes it even when empty, so the
            // composer can tell which branch was emitted last time.
            if (!visible) {
                composer.startGroup(-1151602668);
                composer.end(false);
            } else if (entry == null) {
                composer.startGroup(-1339890429);
                CompositionLocal messageThemeKey = ThemeLocals.CURRENT;
                TextStyleSpec bodyStyle = ((ThemeValues) composer.consume(messageThemeKey)).typography.body;
                long textColor = ((ThemeValues) composer.consume(messageThemeKey)).colors.secondaryContent;
                // The top padding clears the bar. For example, 90 + 24 gives 114 dp, and the other
                // sides get 24 dp.
                TextViews.text("entry is gone from the cache", ModifierKt.padding(EmptyModifier.INSTANCE, 24.0F, topOffset + 24.0F, 24.0F, 24.0F), textColor, 0L, 0L, null, 0L,
                        0, false, 0, 0, bodyStyle, composer, 6, 0, 131064);
                composer.end(false);
            } else {
                composer.startGroup(-1339332677);
                MutableState webViewHolder = this.webViewState;
                WebView webView = (WebView) webViewHolder.getValue();
                MutableState loading = this.loadingState;
                if (webView != null) {
                    composer.startGroup(-1339196897);
                    // The factory is rebuilt only when the bar height state or the pixel offset
                    // changes, so the WebView is not recreated on every recomposition.
                    boolean factoryChanged = composer.changed(barHeight) | composer.changedFloat(topOffsetPx);
                    Object factory = composer.rememberedValue();
                    if (factoryChanged || factory == empty) {
                        factory = new WebViewFactory(webViewHolder, topOffsetPx, barHeight);
                        composer.updateRememberedValue(factory);
                    }
                    SingleArgFunction viewFactory = (SingleArgFunction) factory;
                    boolean entryChanged = composer.changed(entry);
                    boolean unread = this.unread;
                    boolean unreadChanged = entryChanged | composer.changedBoolean(unread);
                    int mode = this.mode;
                    // The updater captures the entry, unread flag, mode, repo and loading state,
                    // and it is rebuilt if any of them changes.
                    boolean updateChanged = unreadChanged | composer.changedInt(mode) | composer.changedInstance(repo) | composer.changed(loading);
                    Object update = composer.rememberedValue();
                    if (updateChanged || update == empty) {
                        update = new WebViewUpdater(entry, unread, mode, repo, loading);
                        composer.updateRememberedValue(update);
                    }
                    FrameworkBridge.androidView(viewFactory, fillAll, (SingleArgFunction) update, composer, 48);
                    composer.end(false);
                } else {
                    composer.startGroup(-1337004174);
                    composer.end(false);
                }
                // The preview is drawn only while the loading state holds false. It is offset by
                // padding + 84, so with a padding of 24 it sits at 108.
                if (!(Boolean) loading.getValue()) {
                    composer.startGroup(-1336763521);
                    EntryPreview.show(entry, padding + 84.0F, composer, 0);
                    composer.end(false);
                } else {
                    composer.startGroup(-1336653006);
                    composer.end(false);
                }
                // Closes the outer group opened for the entry-present branch, after both inner
                // groups have closed.
                composer.end(false);
            }

            // top bar
            Shape barShape = RoundedShapes.rounded(2.0F);
            // The top padding equals the scaffold padding, so the bar sits below the inset.
            UiModifier barBase = ModifierKt.paddingWithDefaults(Modifiers.FILL_WIDTH, 0.0F, padding, 0.0F, 0.0F, 13);
            boolean heightChanged = composer.changed(barHeight);
            Object sizeObserver = composer.rememberedValue();
            // SizeObserver writes each reported size into barHeight. Because that state is shared
            // with the WebView factory, the bar's height reaches the web content.
            if (heightChanged || sizeObserver == empty) {
                sizeObserver = new SizeObserver(4, barHeight);
                composer.updateRememberedValue(sizeObserver);
            }
            UiModifier barShadowed = ModifierKt.clip(Elevations.shadowed(ModifierKt.paddingSymmetric(DrawingHelpers.onSizeChanged(barBase, (SingleArgFunction) sizeObserver), 12.0F, 6.0F), Tokens.BAR_ELEVATION, barShape, composer, 0), barShape);
            CompositionLocal themeKey = ThemeLocals.CURRENT;
            // The themed bar background is drawn inside the clipped, shadowed shape, and the row
            // is fixed at 54 dp high.
            UiModifier barModifier = ModifierKt.paddingWithDefaults(Modifiers.height(Backgrounds.background(barShadowed, ((ThemeValues) composer.consume(themeKey)).colors.barBackground, Shapes.RECTANGLE), 54.0F), 8.0F, 0.0F, 4.0F, 0.0F, 10);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowLayouts.rowPolicy(ArrangementSpecs.START, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            UiModifier rowMaterialized = PaintStyle.materialize(composer, barModifier);
            composer.startReusableNode();
            // The same insert-or-reuse step is used here as for the outer box, with the same node
            // factory and setters.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(setPolicy, composer, rowPolicy);
            Updaters.set(setLocals, composer, rowLocals);
            LayoutHelpers.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, rowMaterialized);
            // The header button is emitted first, so it sits at the start of the row.
            PaintStyle.headerButton(this.header, composer, 0);

            // title column
            UiModifier titleModifier = RowScopeHelpers.weighted();
            MeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(ArrangementSpecs.TOP, UiConstants.START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            UiModifier columnMaterialized = PaintStyle.materialize(composer, titleModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(setPolicy, composer, columnPolicy);
            Updaters.set(setLocals, composer, columnLocals);
            LayoutHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, columnMaterialized);
            Entry titleEntry = (Entry) entryHolder.getValue();
            String title = "article";
            // The title is "article" unless the entry exists and has a feed title that is not
            // blank.
            if (titleEntry != null) {
                String feedTitle = titleEntry.getFeedTitle();
                if (feedTitle != null && !StringsKt.isBlank(feedTitle)) {
                    title = feedTitle;
                }
            }
            PaintStyle.headerTitle(title, ColorValue.withAlpha(0.85F, ((ThemeValues) composer.consume(themeKey)).colors.primaryContent), null, 0, composer, 0, 12);
            // end(true) closes the column node opened above, which returns emission to the row.
            composer.end(true);

            // star toggle
            Entry starEntry = (Entry) entryHolder.getValue();
            if (starEntry == null) {
                composer.startGroup(18080542);
                composer.end(false);
            } else {
                composer.startGroup(18080543);
                MutableState starred = this.starredState;
                Boolean starOverride = (Boolean) starred.getValue();
                // A non-null value in starredState overrides the entry's stored flag, so the icon
                // can show a toggle before the entry itself is updated.
                boolean isStarred = starOverride != null ? starOverride.booleanValue() : starEntry.getStarred();
                int icon = isStarred ? 2131034135 : 2131034136;
                String label = isStarred ? "remove star" : "star entry";
                boolean starChanged = composer.changedBoolean(isStarred) | composer.changed(starred);
                CoroutineScope starScope = this.onStar;
                boolean scopeChanged = starChanged | composer.changedInstance(starScope) | composer.changedInstance(repo) | composer.changed(starEntry);
                NoArgFunction starClick = this.onStarClick;
                boolean clickChanged = scopeChanged | composer.changed(starClick);
                Object toggle = composer.rememberedValue();
                // The click handler is remembered and rebuilt when any captured value changes, so
                // it never acts on a stale star flag or entry.
                if (clickChanged || toggle == empty) {
                    toggle = new StarToggle(isStarred, starScope, starred, repo, starEntry, starClick);
                    composer.updateRememberedValue(toggle);
                }
                PaintStyle.iconToggleButton(icon, label, null, isStarred, false, 0.0F, (NoArgFunction) toggle, composer, 0, 52);
                composer.end(false);
            }

            // open link button
            Entry linkEntry = (Entry) entryHolder.getValue();
            String href;
            if (linkEntry != null) {
                href = linkEntry.getHref();
            } else {
                href = null;
            }
            // A missing entry or href becomes an empty string, so a single blank check decides
            // whether the open button appears.
            if (href == null) {
                href = "";
            }
            if (!StringsKt.isBlank(href)) {
                composer.startGroup(19087206);
                Context context = this.context;
                boolean linkChanged = composer.changedInstance(context) | composer.changed(href);
                Object open = composer.rememberedValue();
                if (linkChanged || open == empty) {
                    // The action captures the context and the link, and it is rebuilt when either
                    // of them changes.
                    open = new SwitchAction(26, context, href);
                    composer.updateRememberedValue(open);
                }
                PaintStyle.textButton("open", (NoArgFunction) open, false, 0L, null, composer, 6, 60);
                composer.end(false);
            } else {
                composer.startGroup(19463918);
                composer.end(false);
            }
            // The two end(true) calls close the row node and then the outer box node, in the
            // reverse of the order they were opened.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
