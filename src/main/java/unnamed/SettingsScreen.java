/*
 * Builds the settings page as one vertically scrolling column of Compose layout nodes, emitted
 * step by step through a composer. The constructor captures plain values, callbacks and
 * MutableState holders, and invoke reads the holders during composition, so a value written to one
 * of them by a tap handler shows up on the next composition. Each tap handler is kept in a
 * remembered slot and is rebuilt only when the inputs it was built with change. The sections come
 * in a fixed order: source, account, local feeds with an add form, header label, haptics, reading,
 * page size, theme, background, about, account actions and an optional licences dialog.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import eu.elderex.reader.data.Repo;
import eu.elderex.reader.data.Settings;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * The screen body as a ScreenContent. All of its inputs come in through the constructor, and
 * invoke emits the whole tree anew on each composition.
 */
public final class SettingsScreen implements ScreenContent {
    public final Action onBack;
    public final Settings settings;
    /**
     * A CoroutineScope that this screen never calls itself. It is only handed to the add and
     * remove feed actions, and a new instance makes both actions be rebuilt.
     */
    public final CoroutineScope feedStore;
    public final Repo repo;
    public final Action onSourceChange;
    public final Callback onShowNameChange;
    /**
     * Read from this field, not from a state holder, so the mark-read choice shows the value the
     * screen was built with until a new instance is made.
     */
    public final boolean markReadOnOpen;
    public final Callback onMarkReadChange;
    public final Context context;
    public final Action onEditAccount;
    public final Action onDisconnect;
    /**
     * Holds a Settings.SourceMode that is compared with SERVER and LOCAL to mark the active
     * choice. It is also passed to the source, add and remove actions so they can write it.
     */
    public final MutableState sourceMode;
    /**
     * Holds a List of Settings.LocalFeed. An empty list shows a hint, otherwise one row is drawn
     * for each feed.
     */
    public final MutableState feeds;
    public final MutableState serverName;
    /**
     * Holds a String or null. Null hides the message line under the add button, and any other
     * value is drawn in the danger colour.
     */
    public final MutableState statusMessage;
    public final MutableState serverAddress;
    /**
     * A Boolean state that only switches the add button label between its idle and busy text.
     */
    public final MutableState isAdding;
    public final MutableState serverLabel;
    public final View view;
    /**
     * A Boolean state that marks the on or off haptic choice as selected. Exactly one of the two
     * is marked, since off is the negation of on.
     */
    public final MutableState hapticFeedback;
    /**
     * Compared by int value with each of 25, 50 and 100 to mark the selected page size.
     */
    public final MutableIntState pageSizeStore;
    public final Settings.ThemeMode themeMode;
    public final Callback onThemeChange;
    public final Settings.BackgroundStyle backgroundStyle;
    public final Callback onBackgroundChange;
    public final boolean animatedBackground;
    public final Callback onAnimatedChange;
    /**
     * A Boolean state. The licences dialog is composed only while it is true, and the two
     * FlagSetter actions are the only writers in this screen.
     */
    public final MutableState showLicences;
    /**
     * A Boolean state that switches the disconnect button label. The ConfirmTap handler is given
     * both this holder and onDisconnect.
     */
    public final MutableState confirmDisconnect;

    /**
     * Only stores its arguments. The plain values (markReadOnOpen, themeMode, backgroundStyle,
     * animatedBackground) are fixed for the life of the instance, while the MutableState holders
     * are read again on every invoke.
     */
    public SettingsScreen(Action onBack, Settings settings, CoroutineScope feedStore, Repo repo, Action onSourceChange,
            Callback onShowNameChange, boolean markReadOnOpen, Callback onMarkReadChange, Context context,
            Action onEditAccount, Action onDisconnect, MutableState sourceMode, MutableState feeds,
            MutableState serverName, MutableState statusMessage, MutableState serverAddress, MutableState isAdding,
            MutableState serverLabel, View view, MutableState hapticFeedback, MutableIntState pageSizeStore,
            Settings.ThemeMode themeMode, Callback onThemeChange, Settings.BackgroundStyle backgroundStyle,
            Callback onBackgroundChange, boolean animatedBackground, Callback onAnimatedChange,
            MutableState showLicences, MutableState confirmDisconnect) {
        this.onBack = onBack;
        this.settings = settings;
        this.feedStore = feedStore;
        this.repo = repo;
        this.onSourceChange = onSourceChange;
        this.onShowNameChange = onShowNameChange;
        this.markReadOnOpen = markReadOnOpen;
        this.onMarkReadChange = onMarkReadChange;
        this.context = context;
        this.onEditAccount = onEditAccount;
        this.onDisconnect = onDisconnect;
        this.sourceMode = sourceMode;
        this.feeds = feeds;
        this.serverName = serverName;
        this.statusMessage = statusMessage;
        this.serverAddress = serverAddress;
        this.isAdding = isAdding;
        this.serverLabel = serverLabel;
        this.view = view;
        this.hapticFeedback = hapticFeedback;
        this.pageSizeStore = pageSizeStore;
        this.themeMode = themeMode;
        this.onThemeChange = onThemeChange;
        this.backgroundStyle = backgroundStyle;
        this.onBackgroundChange = onBackgroundChange;
        this.animatedBackground = animatedBackground;
        this.onAnimatedChange = onAnimatedChange;
        this.showLicences = showLicences;
        this.confirmDisconnect = confirmDisconnect;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ContentScope scope = (ContentScope) o;
        UiComposer composer = (UiComposer) o1;
        int intValue = (Integer) o2;
        // The four node setters are looked up once and then reused for every node below: the outer
        // and content columns, the source row, each feed row and its text column, and the haptic,
        // page-size, theme, background and motion rows.
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
        Alignment.Vertical rowAlignment = Alignment.Companion.getTop();
        scope.getClass();
        // The second argument is false only when bit 4 of the flags is set and bit 0 is clear. For
        // example 16 & 0x11 is 16, which gives false, while 0 or 17 give true. When shouldRun
        // returns false, the else branch calls skipToGroupEnd and nothing is emitted.
        if (composer.shouldRun(intValue & 1, (intValue & 0x11) != 16)) {
            WeakHashMap views = InsetsHolder.views;
            // The top system-bar inset is taken as top padding so the first row starts below the
            // bars. The modifier chain fills the size, scrolls vertically with a remembered scroll
            // state, and pads only the top.
            float topPadding = InsetPadding.of(Insets.current(composer).systemBars, composer).top();
            UiModifier screenModifier = Padding.sides(Scroll.vertical(Sizing.fillSize(), Scroll.remember(composer)),
                    0.0F, topPadding, 0.0F, 0.0F, 13);
            Arrangement.Vertical topArrangement = Arrangement.INSTANCE.getTop();
            // The outer column is stacked from the top and aligned to the start. Its node stays
            // open until the matching endNode at the end of the method, so the top bar and the
            // content column both become its children.
            MeasurePolicy outerPolicy = Columns.policy(topArrangement, columnAlignment, composer, 0);
            int outerKeyHash = Long.hashCode(Sizing.keyHash(composer));
            CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            UiModifier outerModifier = Widgets.materialize(composer, screenModifier);
            UiNode.shared.getClass();
            // every layout node is either created (first composition) or reused, then gets its
            // measure policy, locals, key hash and modifier
            composer.startNode();
            boolean inserting = composer.isInserting();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, outerPolicy);
            Updater.set(setLocals, composer, outerLocals);
            KeyHashes.apply(outerKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, outerModifier);
            // The top bar slot is a remembered lambda, and onBack is handed to it through
            // TopBarSlot.
            Widgets.topBar("settings", null, null, false, Lambdas.remember(-5661393, new TopBarSlot(5, onBack), composer),
                    composer, 24582, 14);
            BaseModifier base = BaseModifier.INSTANCE;
            // The content column fills the width and gets 20 horizontal padding. Every section
            // below is a child of it, up to the endNode just before the outer column's endNode.
            UiModifier contentModifier = Padding.axes(Sizing.fillWidth(base), 20.0F, 0.0F, 2);
            MeasurePolicy contentPolicy = Columns.policy(topArrangement, columnAlignment, composer, 0);
            int contentKeyHash = Long.hashCode(Sizing.keyHash(composer));
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            UiModifier contentMaterialized = Widgets.materialize(composer, contentModifier);
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, contentPolicy);
            Updater.set(setLocals, composer, contentLocals);
            KeyHashes.apply(contentKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, contentMaterialized);
            Spacers.spacer(composer, Sizing.height(base, 20.0F));
            Widgets.label("configuration", 0L, null, 0, composer, 6, 14);
            Spacers.spacer(composer, Sizing.height(base, 6.0F));
            TextLook headlineStyle = AppTheme.typography(composer).headline;
            Texts.text("Settings", null, AppTheme.colors(composer).content, 0L, 0L, null, 0L, 0, false, 0, 0,
                    headlineStyle, composer, 6, 0, 131066);
            Spacers.spacer(composer, Sizing.height(base, 26.0F));
            Settings settings = this.settings;
            // The source choice is shown only when settings reports both sources. Each branch
            // opens a group with its own key, so the remembered slots after this point stay at the
            // same positions whichever branch ran.
            boolean hasBothSources = settings.getHasBothSources();
            Action onSourceChange = this.onSourceChange;
            MutableState sourceMode = this.sourceMode;
            Object emptySlot = Composer.Companion.getEmpty();
            if (hasBothSources) {
                composer.startGroup(-141510320);
                Widgets.label("active source", 0L, null, 0, composer, 6, 14);
                Spacers.spacer(composer, Sizing.height(base, 10.0F));
                // The two source choices sit in a row with 20 spacing between them.
                MeasurePolicy sourcePolicy = Rows.policy(new SpacedArrangement(20.0F, new SpacingAlignment(1)), rowAlignment,
                        composer, 6);
                int sourceKeyHash = Long.hashCode(Sizing.keyHash(composer));
                CompositionLocalMap sourceLocals = composer.getCurrentCompositionLocalMap();
                UiModifier sourceModifier = Widgets.materialize(composer, base);
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, sourcePolicy);
                Updater.set(setLocals, composer, sourceLocals);
                KeyHashes.apply(sourceKeyHash, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, sourceModifier);
                boolean serverSelected = (Settings.SourceMode) sourceMode.getValue() == Settings.SourceMode.SERVER;
                // The server handler captures settings and onSourceChange, so a new instance of
                // either replaces it. sourceMode is a holder, so it needs no check.
                boolean serverChanged = composer.changedInstance(settings) | composer.changed(onSourceChange);
                Object onServer = composer.rememberedValue();
                if (serverChanged || onServer == emptySlot) {
                    // The last int tells this action apart from the local one built below, which
                    // is created with 1 and the same other arguments.
                    onServer = new SourceModeAction(settings, onSourceChange, sourceMode, 0);
                    composer.updateRememberedValue(onServer);
                }
                Widgets.choice("server", serverSelected, (Action) onServer, composer, 6);
                boolean localSelected = (Settings.SourceMode) sourceMode.getValue() == Settings.SourceMode.LOCAL;
                boolean localChanged = composer.changedInstance(settings) | composer.changed(onSourceChange);
                Object onLocal = composer.rememberedValue();
                if (localChanged || onLocal == emptySlot) {
                    onLocal = new SourceModeAction(settings, onSourceChange, sourceMode, 1);
                    composer.updateRememberedValue(onLocal);
                }
                Widgets.choice("local", localSelected, (Action) onLocal, composer, 6);
                composer.endNode();
                Spacers.spacer(composer, Sizing.height(base, 22.0F));
                Widgets.divider(null, 0.0F, composer, 0, 3);
                Spacers.spacer(composer, Sizing.height(base, 18.0F));
                composer.endGroup();
            } else {
                // An empty group with a different key stands in for the source section. The
                // composer then sees a group at this point in both cases.
                composer.startGroup(-140578150);
                composer.endGroup();
            }
            Widgets.label("account", 0L, null, 0, composer, 6, 14);
            Spacers.spacer(composer, Sizing.height(base, 8.0F));
            // When settings is configured, three info rows show its base URL, username and API
            // base, each read from settings during this composition. Otherwise a single muted line
            // is shown.
            if (settings.isConfigured()) {
                composer.startGroup(-140444571);
                InfoRows.row("server", settings.getBaseUrl(), composer, 6);
                InfoRows.row("username", settings.getUsername(), composer, 6);
                InfoRows.row("api", settings.getApiBase(), composer, 6);
                composer.endGroup();
            } else {
                composer.startGroup(-140236096);
                TextLook smallStyle = AppTheme.typography(composer).small();
                Texts.text("no server connected", null, AppTheme.colors(composer).subtle(), 0L, 0L, null, 0L, 0, false, 0,
                        0, smallStyle, composer, 6, 0, 131066);
                composer.endGroup();
            }
            Spacers.spacer(composer, Sizing.height(base, 22.0F));
            Widgets.divider(null, 0.0F, composer, 0, 3);
            Spacers.spacer(composer, Sizing.height(base, 18.0F));
            Widgets.label("local feeds", 0L, null, 0, composer, 6, 14);
            Spacers.spacer(composer, Sizing.height(base, 8.0F));
            MutableState feeds = this.feeds;
            // The list is read from the holder here and again in the loop below. Both reads happen
            // in the same composition.
            boolean empty = ((List) feeds.getValue()).isEmpty();
            CoroutineScope feedStore = this.feedStore;
            Repo repo = this.repo;
            if (empty) {
                composer.startGroup(-139727355);
                TextLook smallStyle = AppTheme.typography(composer).small();
                Texts.text("add rss or atom feeds to read without a server", null, AppTheme.colors(composer).subtle(),
                        0L, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 6, 0, 131066);
                composer.endGroup();
            } else {
                composer.startGroup(-139391904);
                // One row per feed, laid out with space between: a weighted text column on the
                // left and a remove button on the right. The rows are emitted in list order with
                // no per-item group key.
                for (Settings.LocalFeed feed : (List<Settings.LocalFeed>) feeds.getValue()) {
                    UiModifier rowModifier = Padding.axes(Sizing.fillWidth(base), 0.0F, 6.0F, 1);
                    MeasurePolicy rowPolicy = Rows.policy(Arrangements.spaceBetween, UiConstants.centerRowAlignment,
                            composer, 54);
                    int rowKeyHash = Long.hashCode(Sizing.keyHash(composer));
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    UiModifier rowMaterialized = Widgets.materialize(composer, rowModifier);
                    UiNode.shared.getClass();
                    composer.startNode();
                    if (composer.isInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, composer, rowPolicy);
                    Updater.set(setLocals, composer, rowLocals);
                    KeyHashes.apply(rowKeyHash, composer, setKeyHash, composer);
                    Updater.set(setModifier, composer, rowMaterialized);
                    // Weight 1 lets the text take all width the button leaves. The 12 end padding
                    // keeps the text away from the button.
                    UiModifier textModifier = Padding.sides(new WeightModifier(1.0F, true), 0.0F, 0.0F, 12.0F, 0.0F, 11);
                    MeasurePolicy textPolicy = Columns.policy(topArrangement, columnAlignment, composer, 0);
                    int textKeyHash = Long.hashCode(Sizing.keyHash(composer));
                    CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
                    UiModifier textMaterialized = Widgets.materialize(composer, textModifier);
                    composer.startNode();
                    if (composer.isInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, composer, textPolicy);
                    Updater.set(setLocals, composer, textLocals);
                    KeyHashes.apply(textKeyHash, composer, setKeyHash, composer);
                    Updater.set(setModifier, composer, textMaterialized);
                    String title = feed.getTitle();
                    // A blank title falls back to the URL. For example a title of "  " makes the
                    // URL appear as both the title and the end of the subtitle.
                    if (StringsKt.isBlank(title)) {
                        title = feed.getUrl();
                    }
                    CompositionLocal themeKey = ThemeLocals.current;
                    // These text styles are read straight from the theme local through consume,
                    // while the sections outside the loop read them through AppTheme.
                    TextLook titleStyle = ((ThemeValues) composer.consume(themeKey)).typography.body;
                    Texts.text(title, null, ((ThemeValues) composer.consume(themeKey)).colors.content, 0L, 0L, null, 0L,
                            0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
                    StringBuilder builder = new StringBuilder();
                    // With labels ["tech", "news"] the subtitle becomes "tech, news · " followed
                    // by the URL, and with no labels it is only the URL. A limit of -1 means no
                    // label is cut off, so the "..." marker never appears.
                    if (!feed.getLabels().isEmpty()) {
                        builder.append(CollectionsKt.joinToString(feed.getLabels(), ", ", "", "", -1, "...", null));
                        builder.append(" \u00b7 ");
                    }
                    String subtitle = builder.append(feed.getUrl()).toString();
                    TextLook subtitleStyle = ((ThemeValues) composer.consume(themeKey)).typography.small();
                    Texts.text(subtitle, null, ((ThemeValues) composer.consume(themeKey)).colors.subtle(), 0L, 0L, null,
                            0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066);
                    composer.endNode();
                    long removeColor = ((ThemeValues) composer.consume(themeKey)).colors.danger;
                    // The remove handler for a row is rebuilt when the store, repo, this feed
                    // instance, settings or onSourceChange changes. The feeds and sourceMode
                    // holders go in as they are, so the handler can write to them.
                    boolean removeChanged = composer.changedInstance(feedStore) | composer.changedInstance(repo)
                            | composer.changedInstance(feed) | composer.changedInstance(settings)
                            | composer.changed(onSourceChange);
                    Object onRemove = composer.rememberedValue();
                    if (removeChanged || onRemove == emptySlot) {
                        onRemove = new RemoveFeedAction(feedStore, repo, feed, settings, onSourceChange, feeds,
                                sourceMode);
                        composer.updateRememberedValue(onRemove);
                    }
                    Widgets.button("remove", (Action) onRemove, false, removeColor, null, composer, 6, 52);
                    composer.endNode();
                }
                composer.endGroup();
            }
            Spacers.spacer(composer, Sizing.height(base, 10.0F));
            MutableState serverName = this.serverName;
            // The new-feed form has two text fields. Their contents live in serverName and
            // serverAddress, and each field redraws from the holder's current string.
            String nameText = (String) serverName.getValue();
            TextLook fieldStyle = TextLook.copy(AppTheme.typography(composer).body, AppTheme.colors(composer).content,
                    0L, null, null, 0L, 0L, null, 16777214);
            SolidBrush nameCursor = new SolidBrush(AppTheme.colors(composer).accent);
            UiModifier nameModifier = Padding.axes(Sizing.fillWidth(base), 0.0F, 4.0F, 1);
            // The handler is remembered once with no change check, because it captures only the
            // serverName and statusMessage holders. The holder objects stay the same even when
            // their contents change.
            Object onNameChange = composer.rememberedValue();
            MutableState statusMessage = this.statusMessage;
            if (onNameChange == emptySlot) {
                onNameChange = new FieldChange(serverName, statusMessage, 1);
                composer.updateRememberedValue(onNameChange);
            }
            // The placeholder lambda gets serverName as well. It is kept under its own fixed key,
            // apart from the change handler.
            Fields.textField(nameText, (Callback) onNameChange, nameModifier, false, fieldStyle, null, null, true, 0, 0,
                    null, null, nameCursor, Lambdas.remember(1616798917, new FieldPlaceholder(serverName, 4), composer),
                    composer, 100663728, 196608, 16088);
            Spacers.spacer(composer, Sizing.height(base, 8.0F));
            MutableState serverAddress = this.serverAddress;
            String addressText = (String) serverAddress.getValue();
            TextLook addressStyle = TextLook.copy(AppTheme.typography(composer).body, AppTheme.colors(composer).content,
                    0L, null, null, 0L, 0L, null, 16777214);
            SolidBrush addressCursor = new SolidBrush(AppTheme.colors(composer).accent);
            UiModifier addressModifier = Padding.axes(Sizing.fillWidth(base), 0.0F, 4.0F, 1);
            Object onAddressChange = composer.rememberedValue();
            if (onAddressChange == emptySlot) {
                // The address field handler captures only the serverAddress holder, so it too is
                // created once and kept.
                onAddressChange = new ValueSetter(serverAddress, 9);
                composer.updateRememberedValue(onAddressChange);
            }
            Fields.textField(addressText, (Callback) onAddressChange, addressModifier, false, addressStyle, null, null,
                    true, 0, 0, null, null, addressCursor,
                    Lambdas.remember(2107506684, new FieldPlaceholder(serverAddress, 5), composer), composer, 100663728,
                    196608, 16088);
            Spacers.spacer(composer, Sizing.height(base, 8.0F));
            MutableState isAdding = this.isAdding;
            // The label reads isAdding, so this composition reads it again whenever that state is
            // written.
            String addLabel = ((Boolean) isAdding.getValue()).booleanValue() ? "adding\u2026" : "add feed";
            // The add action is built with the store, repo, settings and onSourceChange, so a
            // change to any of them rebuilds it. The field values and the feed list are passed as
            // MutableState holders, not as their current contents.
            boolean addChanged = composer.changedInstance(feedStore) | composer.changedInstance(repo)
                    | composer.changedInstance(settings) | composer.changed(onSourceChange);
            Object onAdd = composer.rememberedValue();
            if (addChanged || onAdd == emptySlot) {
                onAdd = new AddFeedAction(feedStore, isAdding, serverName, statusMessage, repo, serverAddress, settings,
                        onSourceChange, feeds, sourceMode);
                composer.updateRememberedValue(onAdd);
            }
            Widgets.button(addLabel, (Action) onAdd, false, 0L, null, composer, 0, 60);
            // The status is read once into a local. That one value both picks the branch and gives
            // the text, so the branch and the text cannot disagree.
            String status = (String) statusMessage.getValue();
            if (status == null) {
                // Two adjacent keys pick the empty and the message branch. The slots of the later
                // sections then line up whether or not a message is shown.
                composer.startGroup(-132741289);
                composer.endGroup();
            } else {
                composer.startGroup(-132741288);
                Spacers.spacer(composer, Sizing.height(base, 6.0F));
                TextLook statusStyle = AppTheme.typography(composer).small();
                Texts.text(status, null, AppTheme.colors(composer).danger, 0L, 0L, null, 0L, 0, false, 0, 0,
                        statusStyle, composer, 0, 0, 131066);
                composer.endGroup();
            }
            Spacers.spacer(composer, Sizing.height(base, 22.0F));
            Widgets.divider(null, 0.0F, composer, 0, 3);
            Spacers.spacer(composer, Sizing.height(base, 18.0F));
            Widgets.label("header", 0L, null, 0, composer, 6, 14);
            Spacers.spacer(composer, Sizing.height(base, 10.0F));
            // The show-name choice is driven by the settings flag as read in this composition. The
            // toggle is rebuilt when the callback or the settings instance changes.
            boolean showSourceName = settings.getShowSourceName();
            Callback onShowNameChange = this.onShowNameChange;
            boolean showNameChanged = composer.changed(onShowNameChange) | composer.changedInstance(settings);
            Object onShowName = composer.rememberedValue();
            if (showNameChanged || onShowName == emptySlot) {
                onShowName = new SettingsToggle(0, onShowNameChange, settings);
                composer.updateRememberedValue(onShowName);
            }
            Widgets.choice("show name", showSourceName, (Action) onShowName, composer, 6);
            Spacers.spacer(composer, Sizing.height(base, 10.0F));
            MutableState serverLabel = this.serverLabel;
            // The label field shows serverLabel. Its change handler and its placeholder are both
            // built with settings and serverLabel, so the placeholder can depend on the settings
            // as well.
            String labelText = (String) serverLabel.getValue();
            TextLook labelStyle = TextLook.copy(AppTheme.typography(composer).bodyLarge,
                    AppTheme.colors(composer).content, 0L, null, null, 0L, 0L, null, 16777214);
            SolidBrush labelCursor = new SolidBrush(AppTheme.colors(composer).accent);
            UiModifier labelModifier = Sizing.fillWidth(base);
            boolean labelChanged = composer.changedInstance(settings);
            Object onLabelChange = composer.rememberedValue();
            if (labelChanged || onLabelChange == emptySlot) {
                onLabelChange = new LabelChange(settings, serverLabel, 5);
                composer.updateRememberedValue(onLabelChange);
            }
            Fields.textField(labelText, (Callback) onLabelChange, labelModifier, false, labelStyle, null, null, true, 0,
                    0, null, null, labelCursor,
                    Lambdas.remember(42426621, new LabelPlaceholder(2, settings, serverLabel), composer), composer,
                    100663680, 196608, 16088);
            Spacers.spacer(composer, Sizing.height(base, 8.0F));
            TextLook hintStyle = AppTheme.typography(composer).small();
            Texts.text("What the top bar calls this server. Leave it empty and it takes the name out of the address, so news.example.com shows EXAMPLE.",
                    null, AppTheme.colors(composer).subtle(), 0L, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 0,
                    0, 131066);
            Spacers.spacer(composer, Sizing.height(base, 22.0F));
            Widgets.divider(null, 0.0F, composer, 0, 3);
            Spacers.spacer(composer, Sizing.height(base, 18.0F));
            Widgets.label("haptic feedback", 0L, null, 0, composer, 6, 14);
            Spacers.spacer(composer, Sizing.height(base, 10.0F));
            // The haptic row holds two choices with 18 spacing, the same layout the page-size,
            // theme and background rows use below.
            MeasurePolicy hapticPolicy = Rows.policy(new SpacedArrangement(18.0F, new SpacingAlignment(1)), rowAlignment,
                    composer, 6);
            int hapticKeyHash = Long.hashCode(Sizing.keyHash(composer));
            CompositionLocalMap hapticLocals = composer.getCurrentCompositionLocalMap();
            UiModifier hapticModifier = Widgets.materialize(composer, base);
            UiNode.shared.getClass();
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, hapticPolicy);
            Updater.set(setLocals, composer, hapticLocals);
            KeyHashes.apply(hapticKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, hapticModifier);
            State hapticFeedback = this.hapticFeedback;
            boolean hapticOn = (Boolean) hapticFeedback.getValue();
            boolean settingsChanged = composer.changedInstance(settings);
            View view = this.view;
            boolean onChanged = settingsChanged | composer.changedInstance(view);
            Object onHapticOn = composer.rememberedValue();
            // The on handler is also built with the view, so a new view rebuilds it. The off
            // handler only checks settings, since view is not one of its inputs.
            if (onChanged || onHapticOn == emptySlot) {
                onHapticOn = new HapticToggle(settings, view, hapticFeedback, 11);
                composer.updateRememberedValue(onHapticOn);
            }
            Widgets.choice("on", hapticOn, (Action) onHapticOn, composer, 6);
            boolean hapticOff = !(Boolean) hapticFeedback.getValue();
            boolean offChanged = composer.changedInstance(settings);
            Object onHapticOff = composer.rememberedValue();
            if (offChanged || onHapticOff == emptySlot) {
                onHapticOff = new SettingsToggle(1, settings, hapticFeedback, false);
                composer.updateRememberedValue(onHapticOff);
            }
            Widgets.choice("off", hapticOff, (Action) onHapticOff, composer, 6);
            composer.endNode();
            Spacers.spacer(composer, Sizing.height(base, 22.0F));
            Widgets.divider(null, 0.0F, composer, 0, 3);
            Spacers.spacer(composer, Sizing.height(base, 18.0F));
            Widgets.label("reading", 0L, null, 0, composer, 6, 14);
            Spacers.spacer(composer, Sizing.height(base, 10.0F));
            Callback onMarkReadChange = this.onMarkReadChange;
            // markReadOnOpen is captured by value inside MarkReadToggle, so it has to be part of
            // the change check. Without that, a handler built for the old value would be kept
            // after the value changed.
            boolean callbackChanged = composer.changed(onMarkReadChange);
            boolean markReadOnOpen = this.markReadOnOpen;
            boolean markReadChanged = callbackChanged | composer.changedBoolean(markReadOnOpen);
            Object onMarkRead = composer.rememberedValue();
            if (markReadChanged || onMarkRead == emptySlot) {
                onMarkRead = new MarkReadToggle(onMarkReadChange, markReadOnOpen);
                composer.updateRememberedValue(onMarkRead);
            }
            Widgets.choice("mark read on open", markReadOnOpen, (Action) onMarkRead, composer, 6);
            Spacers.spacer(composer, Sizing.height(base, 8.0F));
            TextLook noteStyle = AppTheme.typography(composer).small();
            Texts.text("Turning this off keeps everything unread on the server, the list just stops dimming.", null,
                    AppTheme.colors(composer).subtle(), 0L, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 6, 0,
                    131066);
            Spacers.spacer(composer, Sizing.height(base, 22.0F));
            Widgets.divider(null, 0.0F, composer, 0, 3);
            Spacers.spacer(composer, Sizing.height(base, 18.0F));
            Widgets.label("entries per page", 0L, null, 0, composer, 6, 14);
            Spacers.spacer(composer, Sizing.height(base, 10.0F));
            MeasurePolicy pagePolicy = Rows.policy(new SpacedArrangement(18.0F, new SpacingAlignment(1)), rowAlignment,
                    composer, 6);
            int pageKeyHash = Long.hashCode(Sizing.keyHash(composer));
            CompositionLocalMap pageLocals = composer.getCurrentCompositionLocalMap();
            UiModifier pageModifier = Widgets.materialize(composer, base);
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, pagePolicy);
            Updater.set(setLocals, composer, pageLocals);
            KeyHashes.apply(pageKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, pageModifier);
            composer.startGroup(724644939);
            // A fixed list of three sizes. The startGroup/endGroup pair around the loop brackets
            // its three remembered slots as one block.
            Iterator iterator = CollectionsKt.listOf(new Integer[]{25, 50, 100}).iterator();
            while (iterator.hasNext()) {
                int size = ((Number) iterator.next()).intValue();
                String sizeLabel = String.valueOf(size);
                MutableIntState pageSizeStore = this.pageSizeStore;
                boolean selected = pageSizeStore.getIntValue() == size;
                // The size is one of the handler's inputs, so it is part of the check. Each of the
                // three slots is rebuilt only when its size or the settings instance changes.
                boolean changed = composer.changedInt(size) | composer.changedInstance(settings);
                Object onSize = composer.rememberedValue();
                if (changed || onSize == emptySlot) {
                    onSize = new PageSizeChoice(size, settings, pageSizeStore);
                    composer.updateRememberedValue(onSize);
                }
                Widgets.choice(sizeLabel, selected, (Action) onSize, composer, 0);
            }
            composer.endGroup();
            composer.endNode();
            Spacers.spacer(composer, Sizing.height(base, 22.0F));
            Widgets.divider(null, 0.0F, composer, 0, 3);
            Spacers.spacer(composer, Sizing.height(base, 18.0F));
            Widgets.label("theme", 0L, null, 0, composer, 6, 14);
            Spacers.spacer(composer, Sizing.height(base, 10.0F));
            MeasurePolicy themePolicy = Rows.policy(new SpacedArrangement(18.0F, new SpacingAlignment(1)), rowAlignment,
                    composer, 6);
            int themeKeyHash = Long.hashCode(Sizing.keyHash(composer));
            CompositionLocalMap themeLocals = composer.getCurrentCompositionLocalMap();
            UiModifier themeModifier = Widgets.materialize(composer, base);
            UiNode.shared.getClass();
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, themePolicy);
            Updater.set(setLocals, composer, themeLocals);
            KeyHashes.apply(themeKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, themeModifier);
            // Each theme choice is selected by comparing the saved mode with its constant, so
            // exactly one of AUTO, DARK and LIGHT is marked when themeMode is one of them.
            Settings.ThemeMode auto = Settings.ThemeMode.AUTO;
            Settings.ThemeMode themeMode = this.themeMode;
            boolean savedAuto = themeMode == auto;
            Callback onThemeChange = this.onThemeChange;
            // The three theme handlers depend only on onThemeChange and each is built with a
            // different int. A new callback rebuilds all three on the same composition.
            boolean autoChanged = composer.changed(onThemeChange);
            Object onAuto = composer.rememberedValue();
            if (autoChanged || onAuto == emptySlot) {
                onAuto = new ChoiceAction(onThemeChange, 6);
                composer.updateRememberedValue(onAuto);
            }
            Widgets.choice("auto", savedAuto, (Action) onAuto, composer, 6);
            boolean savedDark = themeMode == Settings.ThemeMode.DARK;
            boolean darkChanged = composer.changed(onThemeChange);
            Object onDark = composer.rememberedValue();
            if (darkChanged || onDark == emptySlot) {
                onDark = new ChoiceAction(onThemeChange, 0);
                composer.updateRememberedValue(onDark);
            }
            Widgets.choice("dark", savedDark, (Action) onDark, composer, 6);
            boolean savedLight = themeMode == Settings.ThemeMode.LIGHT;
            boolean lightChanged = composer.changed(onThemeChange);
            Object onLight = composer.rememberedValue();
            if (lightChanged || onLight == emptySlot) {
                onLight = new ChoiceAction(onThemeChange, 1);
                composer.updateRememberedValue(onLight);
            }
            Widgets.choice("light", savedLight, (Action) onLight, composer, 6);
            composer.endNode();
            Spacers.spacer(composer, Sizing.height(base, 22.0F));
            Widgets.divider(null, 0.0F, composer, 0, 3);
            Spacers.spacer(composer, Sizing.height(base, 18.0F));
            Widgets.label("background", 0L, null, 0, composer, 6, 14);
            Spacers.spacer(composer, Sizing.height(base, 10.0F));
            MeasurePolicy backgroundPolicy = Rows.policy(new SpacedArrangement(18.0F, new SpacingAlignment(1)),
                    rowAlignment, composer, 6);
            int backgroundKeyHash = Long.hashCode(Sizing.keyHash(composer));
            CompositionLocalMap backgroundLocals = composer.getCurrentCompositionLocalMap();
            UiModifier backgroundModifier = Widgets.materialize(composer, base);
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, backgroundPolicy);
            Updater.set(setLocals, composer, backgroundLocals);
            KeyHashes.apply(backgroundKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, backgroundModifier);
            // The two background labels come from app resources through the LocalResources
            // composition local, not from literals like the other sections.
            CompositionLocal resourcesKey = AndroidCompositionLocals_androidKt.getLocalResources();
            String string1 = ((Resources) composer.consume(resourcesKey)).getString(2131492869);
            Settings.BackgroundStyle topography = Settings.BackgroundStyle.TOPOGRAPHY;
            Settings.BackgroundStyle backgroundStyle = this.backgroundStyle;
            // TOPOGRAPHY and GLOW are compared with the captured backgroundStyle. Any other value
            // marks neither choice.
            boolean topographySelected = backgroundStyle == topography;
            Callback onBackgroundChange = this.onBackgroundChange;
            boolean topographyChanged = composer.changed(onBackgroundChange);
            Object onTopography = composer.rememberedValue();
            if (topographyChanged || onTopography == emptySlot) {
                // Like the theme handlers, these are rebuilt only for a new onBackgroundChange,
                // and the int is what sets the two apart.
                onTopography = new ChoiceAction(onBackgroundChange, 2);
                composer.updateRememberedValue(onTopography);
            }
            Widgets.choice(string1, topographySelected, (Action) onTopography, composer, 0);
            String string2 = ((Resources) composer.consume(resourcesKey)).getString(2131492868);
            boolean glowSelected = backgroundStyle == Settings.BackgroundStyle.GLOW;
            boolean glowChanged = composer.changed(onBackgroundChange);
            Object onGlow = composer.rememberedValue();
            if (glowChanged || onGlow == emptySlot) {
                onGlow = new ChoiceAction(onBackgroundChange, 3);
                composer.updateRememberedValue(onGlow);
            }
            Widgets.choice(string2, glowSelected, (Action) onGlow, composer, 0);
            composer.endNode();
            Spacers.spacer(composer, Sizing.height(base, 10.0F));
            MeasurePolicy motionPolicy = Rows.policy(new SpacedArrangement(18.0F, new SpacingAlignment(1)), rowAlignment,
                    composer, 6);
            int motionKeyHash = Long.hashCode(Sizing.keyHash(composer));
            CompositionLocalMap motionLocals = composer.getCurrentCompositionLocalMap();
            UiModifier motionModifier = Widgets.materialize(composer, base);
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, motionPolicy);
            Updater.set(setLocals, composer, motionLocals);
            KeyHashes.apply(motionKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, motionModifier);
            boolean animated = this.animatedBackground;
            // static and animated are complementary, so the motion row always shows exactly one of
            // them selected.
            boolean staticSelected = !animated;
            Callback onAnimatedChange = this.onAnimatedChange;
            boolean staticChanged = composer.changed(onAnimatedChange);
            Object onStatic = composer.rememberedValue();
            if (staticChanged || onStatic == emptySlot) {
                onStatic = new ChoiceAction(onAnimatedChange, 4);
                composer.updateRememberedValue(onStatic);
            }
            Widgets.choice("static", staticSelected, (Action) onStatic, composer, 6);
            boolean animatedChanged = composer.changed(onAnimatedChange);
            Object onAnimated = composer.rememberedValue();
            if (animatedChanged || onAnimated == emptySlot) {
                onAnimated = new ChoiceAction(onAnimatedChange, 5);
                composer.updateRememberedValue(onAnimated);
            }
            Widgets.choice("animated", animated, (Action) onAnimated, composer, 6);
            composer.endNode();
            Spacers.spacer(composer, Sizing.height(base, 8.0F));
            TextLook backgroundNoteStyle = AppTheme.typography(composer).small();
            Texts.text("Topographic contours are what Lumen Atlas and the home screen draw, glow is the brand canvas. Animated drifts, static is easier on the battery.",
                    null, AppTheme.colors(composer).subtle(), 0L, 0L, null, 0L, 0, false, 0, 0, backgroundNoteStyle,
                    composer, 0, 0, 131066);
            Spacers.spacer(composer, Sizing.height(base, 22.0F));
            Widgets.divider(null, 0.0F, composer, 0, 3);
            Spacers.spacer(composer, Sizing.height(base, 18.0F));
            Widgets.label("about", 0L, null, 0, composer, 6, 14);
            Spacers.spacer(composer, Sizing.height(base, 8.0F));
            TextLook aboutStyle = AppTheme.typography(composer).body;
            Texts.text("Reads the google reader api of your own server, no feeds are fetched here and nothing leaves the device except the requests to that server.",
                    null, AppTheme.colors(composer).subtle(), 0L, 0L, null, 0L, 0, false, 0, 0, aboutStyle, composer, 0,
                    0, 131066);
            Spacers.spacer(composer, Sizing.height(base, 8.0F));
            Widgets.label("version 0.9.6-beta, gpl-3.0-or-later",
                    ColorUtils.withAlpha(0.6F, AppTheme.colors(composer).subtle()), null, 0, composer, 0, 12);
            Spacers.spacer(composer, Sizing.height(base, 10.0F));
            // The open handler is created once, since it captures only the showLicences holder.
            // The dismiss handler built further down captures the same holder.
            Object onLicences = composer.rememberedValue();
            MutableState showLicences = this.showLicences;
            if (onLicences == emptySlot) {
                onLicences = new FlagSetter(showLicences, 16);
                composer.updateRememberedValue(onLicences);
            }
            Widgets.button("licences", (Action) onLicences, false, 0L, null, composer, 54, 60);
            Spacers.spacer(composer, Sizing.height(base, 4.0F));
            Context context = this.context;
            // The source code handler is built from the context alone, so a new context instance
            // replaces it.
            boolean contextChanged = composer.changedInstance(context);
            Object onSourceCode = composer.rememberedValue();
            if (contextChanged || onSourceCode == emptySlot) {
                onSourceCode = new ContextAction(context, 0);
                composer.updateRememberedValue(onSourceCode);
            }
            Widgets.button("source code", (Action) onSourceCode, false, 0L, null, composer, 6, 60);
            Spacers.spacer(composer, Sizing.height(base, 22.0F));
            Widgets.divider(null, 0.0F, composer, 0, 3);
            Spacers.spacer(composer, Sizing.height(base, 12.0F));
            // The edit account callback is passed straight to the button without a remembered
            // wrapper, so a new onEditAccount simply reaches the button on the next composition.
            Widgets.button("edit account", this.onEditAccount, false, 0L, null, composer, 6, 60);
            Spacers.spacer(composer, Sizing.height(base, 26.0F));
            Widgets.divider(null, 0.0F, composer, 0, 3);
            Spacers.spacer(composer, Sizing.height(base, 14.0F));
            // disconnecting takes two taps, the first one only arms the confirmation
            State confirmDisconnect = this.confirmDisconnect;
            String disconnectLabel = ((Boolean) confirmDisconnect.getValue()).booleanValue() ? "tap again to wipe"
                    : "disconnect";
            Action onDisconnect = this.onDisconnect;
            // Only a new onDisconnect rebuilds the handler. confirmDisconnect goes in as the
            // holder, so the handler sees its current value at tap time, and the label above
            // changes when the handler writes it.
            boolean disconnectChanged = composer.changed(onDisconnect);
            Object onDisconnectTap = composer.rememberedValue();
            if (disconnectChanged || onDisconnectTap == emptySlot) {
                onDisconnectTap = new ConfirmTap(29, onDisconnect, confirmDisconnect);
                composer.updateRememberedValue(onDisconnectTap);
            }
            Widgets.button(disconnectLabel, (Action) onDisconnectTap, false, AppTheme.colors(composer).danger, null,
                    composer, 0, 52);
            Spacers.spacer(composer, Sizing.height(base, 8.0F));
            TextLook warningStyle = AppTheme.typography(composer).small();
            Texts.text("disconnecting drops the account and the cached articles", null,
                    ColorUtils.withAlpha(0.7F, AppTheme.colors(composer).subtle()), 0L, 0L, null, 0L, 0, false, 0, 0,
                    warningStyle, composer, 6, 0, 131066);
            Spacers.spacer(composer, Sizing.height(base, 36.0F));
            // The dialog is composed last, inside the content column, and only while showLicences
            // is true. The two group keys keep the slot layout the same whether the dialog is
            // shown or not.
            if ((Boolean) showLicences.getValue()) {
                composer.startGroup(-973806277);
                Object onDismissLicences = composer.rememberedValue();
                if (onDismissLicences == emptySlot) {
                    // Like the open handler, this dismiss handler captures only the holder and so
                    // is created once per slot.
                    onDismissLicences = new FlagSetter(showLicences, 17);
                    composer.updateRememberedValue(onDismissLicences);
                }
                LicencesDialog.show((Action) onDismissLicences, composer, 6);
            } else {
                composer.startGroup(-123174502);
            }
            composer.endGroup();
            // The first endNode closes the content column and the second closes the outer
            // scrolling column, matching the two startNode calls at the top.
            composer.endNode();
            composer.endNode();
        } else {
            // Taken when shouldRun returns false. The composer jumps over this whole group, and
            // the nodes and remembered handlers from the last run stay as they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
