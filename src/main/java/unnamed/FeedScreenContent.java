/*
 * Draws three parts of the feed screen from one composable lambda class, and kind chooses the
 * part. Kind 0 lays out a decorated column. The column holds an optional server/local source
 * switch, a set of filter options drawn by FilterOptionsSlot, and a button labelled mark all read.
 * Kind 1 shows and hides content with enter and exit transitions, and that content is a kind-0
 * instance. Kind 2 draws the top bar with a title slot and an actions slot. All kinds capture the
 * same settings, repository, coroutine scope and Compose state holders, and pass them into the
 * callbacks and slots they build.
 */
package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import eu.elderex.reader.data.Entry;
import eu.elderex.reader.data.Repo;
import eu.elderex.reader.data.Settings;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

// Composable content of the feed screen; which captured value each field holds depends on kind.
public final class FeedScreenContent implements fb0 {
    /**
     * Chooses the branch taken in c. Each constructor sets it once: 0 for the column content, 1
     * for the animated wrapper and 2 for the top bar, which the default branch handles.
     */
    public final int kind;
    public final Settings settings;
    public final Repo repo;
    public final CoroutineScope scope;
    /**
     * In kind 1 this holds the Boolean visibility state read by case 1, not a SourceMode.
     */
    public final MutableState sourceMode;
    public final MutableState selectedFilter;
    public final MutableState labels;
    public final MutableState panelVisible;
    public final MutableIntState listState;
    public final MutableState loadingState;
    public final MutableState entries;
    public final MutableState errorState;
    public final MutableState syncState;
    public final MutableState showStarred;
    /**
     * Typed Object because kinds 0 and 1 store an ep0 here while kind 2 stores an oa0. Each branch
     * of c casts it back to what its constructor stored.
     */
    public final Object handler;
    /**
     * Kinds 0 and 1 store a MutableState here and kind 2 stores a z70, so this field is cast per
     * branch like handler.
     */
    public final Object trigger;

    /**
     * Kind-0 constructor. Every field holds what its name says, with handler an ep0 and trigger a
     * MutableState.
     */
    public FeedScreenContent(Settings settings, Repo repo, CoroutineScope scope, MutableState sourceMode, MutableState selectedFilter, MutableState labels, MutableState panelVisible, MutableIntState listState, MutableState loadingState, MutableState entries, MutableState errorState, MutableState syncState, MutableState showStarred, ep0 handler, MutableState trigger) {
        this.kind = 0;
        this.settings = settings;
        this.repo = repo;
        this.scope = scope;
        this.sourceMode = sourceMode;
        this.selectedFilter = selectedFilter;
        this.labels = labels;
        this.panelVisible = panelVisible;
        this.listState = listState;
        this.loadingState = loadingState;
        this.entries = entries;
        this.errorState = errorState;
        this.syncState = syncState;
        this.showStarred = showStarred;
        this.handler = handler;
        this.trigger = trigger;
    }

    /**
     * Called by Compose with a layout scope that no branch reads, a vb0 composer and, for kinds 1
     * and 2, an Integer change mask. Every branch returns Unit.
     */
    @Override // unnamed.fb0
    public final Object c(Object layoutScope, Object composerValue, Object changedValue) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // The four ComposeUiNode setters are fetched once and reused for each node emitted
                // below: the outer column, the optional source row and the optional action row.
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                vb0 composer = (vb0) composerValue;
                l50 widthModifier = d4.j;
                // Builds the outer modifier by wrapping d4.j step by step: d12.I with 12, 2, 12
                // and 4, then the subtle glow edge, then d12.n with nh1.a(2), then the theme's bar
                // background, then d12.G with 16 and 14. Each call wraps the previous result, so
                // changing the order changes what is drawn.
                iv0 columnModifier = d12.G(oe.k(d12.n(Widgets.glowEdge(d12.I(widthModifier, 12.0F, 2.0F, 12.0F, 4.0F), GlowEdges.Subtle, null, composer, 2), nh1.a(2.0F)), ((ThemeValues) composer.j(ThemeLocals.CURRENT)).colors.barBackground, si.h), 16.0F, 14.0F);
                MeasurePolicy columnPolicy = el.a(kb.c, h2.t, composer, 0);
                // The key hash and current composition locals are read before the node is started,
                // so the node gets the values of this position in the composition.
                int keyHash = Long.hashCode(composer.T);
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                iv0 materialized = Widgets.materialize(composer, columnModifier);
                en.d.getClass();
                composer.c0();
                boolean inserting = composer.S;
                Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
                // While the composer is inserting, a new node comes from the factory; on
                // recomposition the existing node is reused. The setters that follow then apply
                // the measure policy, locals, key hash and modifier to whichever node is current.
                if (inserting) {
                    composer.k(nodeFactory);
                } else {
                    composer.m0();
                }
                ug0.w(setMeasurePolicy, composer, columnPolicy);
                ug0.w(setLocalMap, composer, localMap);
                ug0.w(setKeyHash, composer, keyHash);
                ug0.v(composer);
                ug0.w(setModifier, composer, materialized);
                boolean hasBothSources = this.settings.getHasBothSources();
                Object empty = Composer.Companion.getEmpty();
                fv0 modifier = fv0.a;
                // The source switch row is composed only when settings report both sources.
                // Otherwise the other branch opens and closes an empty group under its own key, so
                // both outcomes leave groups balanced.
                if (hasBothSources) {
                    composer.Z(980869632);
                    iv0 rowModifier = d12.J(modifier, 0.0F, 0.0F, 0.0F, 12.0F, 7);
                    MeasurePolicy rowPolicy = zh1.a(new ib(12.0F, new c(1)), h2.r, composer, 54);
                    int rowKeyHash = Long.hashCode(composer.T);
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    iv0 rowMaterialized = Widgets.materialize(composer, rowModifier);
                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    ug0.w(setMeasurePolicy, composer, rowPolicy);
                    ug0.w(setLocalMap, composer, rowLocalMap);
                    ug0.w(setKeyHash, composer, rowKeyHash);
                    ug0.v(composer);
                    ug0.w(setModifier, composer, rowMaterialized);
                    // Each choice is selected when the current SourceMode equals the mode it
                    // stands for, so with SERVER or LOCAL exactly one of the two is highlighted.
                    boolean serverSelected = (Settings.SourceMode) this.sourceMode.getValue() == Settings.SourceMode.SERVER;
                    // A remembered callback is rebuilt only when settings, repo or scope changed,
                    // as checked by composer.h, or when the slot is still empty. Otherwise the
                    // stored SourceSwitch is reused.
                    boolean serverChanged = composer.h(this.settings) | composer.h(this.repo) | composer.h(this.scope);
                    Object onServer = composer.O();
                    if (serverChanged || onServer == empty) {
                        // The last argument picks the SourceSwitch variant: 0 for server, 1 for
                        // local. Both capture the same settings, repo, scope and state holders.
                        onServer = new SourceSwitch(this.settings, this.repo, this.scope, this.sourceMode, this.selectedFilter, this.labels, this.panelVisible, this.listState, this.loadingState, this.entries, this.errorState, this.syncState, this.showStarred, 0);
                        composer.j0(onServer);
                    }
                    Widgets.choice("server", serverSelected, (oa0) onServer, composer, 6);
                    boolean localSelected = (Settings.SourceMode) this.sourceMode.getValue() == Settings.SourceMode.LOCAL;
                    boolean localChanged = composer.h(this.settings) | composer.h(this.repo) | composer.h(this.scope);
                    Object onLocal = composer.O();
                    if (localChanged || onLocal == empty) {
                        onLocal = new SourceSwitch(this.settings, this.repo, this.scope, this.sourceMode, this.selectedFilter, this.labels, this.panelVisible, this.listState, this.loadingState, this.entries, this.errorState, this.syncState, this.showStarred, 1);
                        composer.j0(onLocal);
                    }
                    Widgets.choice("local", localSelected, (oa0) onLocal, composer, 6);
                    // p(true) closes the row node started with c0, and the later p(false) closes
                    // the group opened by Z.
                    composer.p(true);
                    Widgets.divider(d12.J(modifier, 0.0F, 0.0F, 0.0F, 14.0F, 7), 0.0F, composer, 6, 2);
                    composer.p(false);
                } else {
                    composer.Z(981685521);
                    composer.p(false);
                }
                // The options list is rebuilt on each composition of this branch, starting with
                // "all".
                gr0 options = oe.r();
                options.add(new v41("all", "all"));
                // "starred" is offered when showStarred is on, and also while it is the selected
                // filter, so an active selection never disappears from the list.
                if ((Boolean) this.showStarred.getValue() || Intrinsics.areEqual((String) this.selectedFilter.getValue(), "starred")) {
                    options.add(new v41("starred", "starred"));
                }
                // Each label adds the key "label:" plus the name, with the plain name as its text.
                // Example: labels [news, tech], showStarred false and filter "all" give the keys
                // all, label:news and label:tech.
                for (String label : (List<String>) this.labels.getValue()) {
                    String key = "label:" + label;
                    options.add(new v41(key, label));
                }
                gr0 builtOptions = oe.m(options);
                // The options are drawn through a composable slot (FilterOptionsSlot variant 2)
                // that also captures the scope, the ep0 handler and selectedFilter. The two ib
                // values passed with it are 20 and 14.
                yj0.i(null, new ib(20.0F, new c(1)), new ib(14.0F, new c(1)), null, 0, 0,
                        o82.B(-1815258100, new FilterOptionsSlot(builtOptions, this.scope, (ep0) this.handler, this.selectedFilter, 2), composer), composer, 1573296);
                // The scan stops at the first unread entry. An empty list leaves hasUnread false,
                // so no action row is composed.
                List<Entry> entryList = (List<Entry>) this.entries.getValue();
                boolean hasUnread = false;
                for (Entry entry : entryList) {
                    if (!entry.getRead()) {
                        hasUnread = true;
                        break;
                    }
                }
                if (hasUnread) {
                    composer.Z(985024934);
                    ih0.b(composer, d4.E(modifier, 12.0F));
                    Widgets.divider(null, 0.07F, composer, 48, 1);
                    MeasurePolicy actionsPolicy = zh1.a(kb.b, h2.q, composer, 6);
                    int actionsKeyHash = Long.hashCode(composer.T);
                    CompositionLocalMap actionsLocalMap = composer.getCurrentCompositionLocalMap();
                    // The action row uses the plain d4.j modifier, without the outer column's
                    // decorations.
                    iv0 actionsMaterialized = Widgets.materialize(composer, widthModifier);
                    en.d.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    ug0.w(setMeasurePolicy, composer, actionsPolicy);
                    ug0.w(setLocalMap, composer, actionsLocalMap);
                    ug0.w(setKeyHash, composer, actionsKeyHash);
                    ug0.v(composer);
                    ug0.w(setModifier, composer, actionsMaterialized);
                    // This callback has no change keys and is created only while the slot is
                    // empty, so the same PanelAndModeAction (variant 1) is reused on every later
                    // composition.
                    Object onMarkAllRead = composer.O();
                    if (onMarkAllRead == empty) {
                        onMarkAllRead = new PanelAndModeAction(this.panelVisible, (MutableState) this.trigger, 1);
                        composer.j0(onMarkAllRead);
                    }
                    // The button text uses the theme's secondaryContent color.
                    Widgets.button("mark all read", (oa0) onMarkAllRead, false, ((ThemeValues) composer.j(ThemeLocals.CURRENT)).colors.secondaryContent, null, composer, 54, 52);
                    composer.p(true);
                    composer.p(false);
                } else {
                    composer.Z(985988817);
                    composer.p(false);
                }
                // Closes the outer column node started before the source row.
                composer.p(true);
                return unit;
            }
            case 1: {
                vb0 composer = (vb0) composerValue;
                int changed = (Integer) changedValue;
                // Composes only when the change mask calls for it. For example, changed 0x10 gives
                // (0x10 & 0x11) == 16, so R may skip, while changed 0x11 gives 17 and forces the
                // body to run.
                if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                    // In kind 1 the sourceMode field carries the Boolean that decides whether the
                    // content is shown.
                    MutableState visible = this.sourceMode;
                    boolean shown = (Boolean) visible.getValue();
                    o10 enter = j10.b(o82.J(0.9F, 520.0F, null, 4));
                    Easing easing = EasingKt.getFastOutSlowInEasing();
                    // The enter and exit transitions each combine two specs, with fast-out-slow-in
                    // timings of 120 and 90. The content is a kind-0 instance built with the
                    // kind-0 constructor's order, so each held value moves one slot.
                    // selectedFilter goes into the sourceMode slot, labels into selectedFilter,
                    // panelVisible into labels, and the visibility state into panelVisible.
                    si.b(shown, null, enter.a(j10.c(o82.L(120, easing, 2), 2)),
                            j10.e(o82.J(0.95F, 620.0F, null, 4)).a(j10.d(o82.L(90, easing, 2), 2)), null,
                            o82.B(-423820921,
                            new FeedScreenContent(this.settings, this.repo, this.scope, this.selectedFilter, this.labels, this.panelVisible, visible, this.listState, this.loadingState, this.entries,
                            this.errorState, this.syncState, this.showStarred, (ep0) this.handler, (MutableState) this.trigger), composer), composer, 196608);
                    // This spacing element sits outside the animated block, so it is composed
                    // whether or not the content is shown.
                    ih0.b(composer, d4.E(fv0.a, 8.0F));
                } else {
                    // Nothing needs drawing, so U skips the group and keeps the earlier output.
                    composer.U();
                }
                return unit;
            }
            default: {
                // Kind 2 stores a z70 trigger and an oa0 handler, so both are cast back here.
                z70 target = (z70) this.trigger;
                oa0 action = (oa0) this.handler;
                vb0 composer = (vb0) composerValue;
                int changed = (Integer) changedValue;
                if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                    Settings settings = this.settings;
                    // The subtitle is the source label only when showSourceName is set, else null.
                    // The title slot gets the source mode, trigger and filter. The actions slot
                    // gets the scope, repo, handler and all list-related state.
                    Widgets.topBar("feed", settings.getShowSourceName() ? settings.getSourceLabel() : null,
                            o82.B(1556416465, new FeedTitleSlot(this.sourceMode, target, this.selectedFilter), composer), true,
                            o82.B(1800036859,
                            new FeedActionsSlot(this.scope, this.repo, action, this.sourceMode, this.selectedFilter, this.labels, this.panelVisible, this.loadingState, this.listState, this.entries, this.errorState,
                            this.syncState, this.showStarred), composer), composer, 28038, 0);
                } else {
                    composer.U();
                }
                return unit;
            }
        }
    }

    /**
     * Kind-1 constructor. sourceMode receives the Boolean visibility state read in case 1, and the
     * other fields are passed on from there to a kind-0 instance.
     */
    public FeedScreenContent(MutableState sourceMode, Settings settings, Repo repo, CoroutineScope scope, MutableState selectedFilter, MutableState labels, MutableState panelVisible, MutableIntState listState, MutableState loadingState, MutableState entries, MutableState errorState, MutableState syncState, MutableState showStarred, ep0 handler, MutableState trigger) {
        this.kind = 1;
        this.sourceMode = sourceMode;
        this.settings = settings;
        this.repo = repo;
        this.scope = scope;
        this.selectedFilter = selectedFilter;
        this.labels = labels;
        this.panelVisible = panelVisible;
        this.listState = listState;
        this.loadingState = loadingState;
        this.entries = entries;
        this.errorState = errorState;
        this.syncState = syncState;
        this.showStarred = showStarred;
        this.handler = handler;
        this.trigger = trigger;
    }

    /**
     * Kind-2 constructor. Here trigger is a z70 and handler an oa0, unlike the other two kinds.
     */
    public FeedScreenContent(Settings settings, MutableState sourceMode, z70 trigger, MutableState selectedFilter, CoroutineScope scope, Repo repo, oa0 handler, MutableState labels, MutableState panelVisible, MutableState loadingState, MutableIntState listState, MutableState entries, MutableState errorState, MutableState syncState, MutableState showStarred) {
        this.kind = 2;
        this.settings = settings;
        this.sourceMode = sourceMode;
        this.trigger = trigger;
        this.selectedFilter = selectedFilter;
        this.scope = scope;
        this.repo = repo;
        this.handler = handler;
        this.labels = labels;
        this.panelVisible = panelVisible;
        this.loadingState = loadingState;
        this.listState = listState;
        this.entries = entries;
        this.errorState = errorState;
        this.syncState = syncState;
        this.showStarred = showStarred;
    }
}
