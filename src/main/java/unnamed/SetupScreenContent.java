/*
 * Draws the setup screen: a padded column with a heading, a hint that follows the source mode, a
 * two-option row for server or local feeds, the fields for the chosen mode, a connect button with
 * any error under it, an optional cancel button, and licences and source code buttons. The mode,
 * error, field, busy and licences holders are shared with the callbacks built here:
 * PanelAndModeAction gets the mode and error holders, a TextFieldSetter gets each field holder,
 * ConnectAction gets all of them, and LicencesToggle gets the licences flag this pass reads.
 * Callbacks are kept in composer slots between passes and rebuilt only when what they capture
 * changed. Keyed groups keep the mode branches, the error, the cancel button and the licences
 * content apart.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import eu.elderex.reader.data.Settings;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Body of the setup screen. Every field is captured once at construction, and the MutableState holders
 * are read on each pass, so edits to them show up without building a new instance.
 */
public final class SetupScreenContent implements fb0 {
    /**
     * Passed to connectButton unchanged; it does not change which parts this body draws.
     */
    public final boolean initialSetup;
    public final CoroutineScope scope;
    public final Context context;
    public final Settings settings;
    /**
     * Captured by ConnectAction, and checked on every pass so a new callback rebuilds that action.
     */
    public final oa0 onConnected;
    /**
     * Nullable; when null the body draws only an empty group where the cancel button would be.
     */
    public final oa0 onCancel;
    /**
     * Holds a Settings.SourceMode; read several times per pass and handed to both mode selectors
     * and to ConnectAction.
     */
    public final MutableState sourceMode;
    /**
     * Holds a String or null; null shows no error text.
     */
    public final MutableState errorMessage;
    /**
     * serverUrl, username, password, feedUrl and category each hold a String, read for its field
     * and written through its own TextFieldSetter.
     */
    public final MutableState serverUrl;
    public final MutableState username;
    public final MutableState password;
    public final MutableState feedUrl;
    public final MutableState category;
    /**
     * Holds a Boolean that connectButton receives each pass; ConnectAction holds the same holder.
     */
    public final MutableState busy;
    /**
     * Holds a Boolean; true makes this pass call bi0.c with a LicencesToggle of kind 19.
     */
    public final MutableState showLicences;

    public SetupScreenContent(boolean initialSetup, CoroutineScope scope, Context context, Settings settings, oa0 onConnected, oa0 onCancel, MutableState sourceMode, MutableState errorMessage, MutableState serverUrl, MutableState username, MutableState password, MutableState feedUrl, MutableState category, MutableState busy, MutableState showLicences) {
        this.initialSetup = initialSetup;
        this.scope = scope;
        this.context = context;
        this.settings = settings;
        this.onConnected = onConnected;
        this.onCancel = onCancel;
        this.sourceMode = sourceMode;
        this.errorMessage = errorMessage;
        this.serverUrl = serverUrl;
        this.username = username;
        this.password = password;
        this.feedUrl = feedUrl;
        this.category = category;
        this.busy = busy;
        this.showLicences = showLicences;
    }

    @Override
    public final Object c(Object receiver, Object composerArg, Object changedArg) {
        vb0 composer = (vb0) composerArg;
        // The change flags arrive boxed and are unboxed once; the receiver argument is not read.
        int changed = ((Number) changedArg).intValue();
        // Runs the body unless the change flags report nothing changed (changed & 17 equal to 16).
        // Otherwise composer.U() is called and the previous output stands.
        if (composer.R(changed & 1, (changed & 17) != 16)) {
            WeakHashMap holders = y52.w;
            // The top inset is read once per pass and used only to size the first gap.
            float topInset = ku0.o(os1.h(composer).o, composer).d();
            // Column content gets 24f of horizontal padding.
            iv0 columnModifier = d12.H(at.Q(d4.l, at.K(composer)), 24.0f, 0.0f, 2);
            // The column's measure policy, hash and composition locals are all gathered before its
            // node opens, since they are applied to it right after.
            MeasurePolicy columnPolicy = el.a(kb.c, h2.t, composer, 0);
            // The key hash folds the composer's T with Long.hashCode, e.g. T equal to 2^32 + 1
            // gives 1 ^ 1, which is 0.
            int columnHash = Long.hashCode(composer.T);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            iv0 columnMaterialized = Widgets.materialize(composer, columnModifier);
            en.d.getClass();
            // One factory serves both the column node and the row node.
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Opens the column node. It closes with composer.p(true) at the end of the body, so
            // every group opened in between must close first.
            composer.c0();
            // When composer.S is set, a node is created from nodeFactory. Otherwise composer.m0()
            // is called instead.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            // The policy, locals and hash are applied before ug0.v, and the modifier after it. The
            // row below repeats the same order.
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ug0.w(setPolicy, composer, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ug0.w(setLocals, composer, columnLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // Boxed because the hash setter is called with the value as an Object.
            Integer hashValue = Integer.valueOf(columnHash);
            ug0.w(setHash, composer, hashValue);
            ug0.v(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ug0.w(setModifier, composer, columnMaterialized);
            // Every gap below is built from this same base value with a different size.
            fv0 modifier = fv0.a;
            // Top gap clears the inset. For example, a 24f inset gives 76f.
            ih0.b(composer, d4.E(modifier, topInset + 52.0f));
            Widgets.label("sample workshop group", 0L, null, 0, composer, 6, 14);
            ih0.b(composer, d4.E(modifier, 8.0f));
            // Typography and colours are read from AppTheme on each pass, so a theme change
            // restyles the heading.
            ly1 titleStyle = AppTheme.typography(composer).headline;
            ux1.b("Reader", null, AppTheme.colors(composer).content, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 131066);
            ih0.b(composer, d4.E(modifier, 12.0f));
            // SourceMode values are compared with ==, which for enum constants compares their
            // single instances.
            Settings.SourceMode serverMode = Settings.SourceMode.SERVER;
            // The hint follows the current source mode, read when this pass runs.
            String hint = ((Settings.SourceMode) this.sourceMode.getValue()) == serverMode ? "Point it at your server, miniflux is the root, freshrss sits under /api/greader.php. Both are found automatically." : "Add any RSS or Atom feed URL directly. Everything stays on this device.";
            ly1 hintStyle = AppTheme.typography(composer).body;
            ux1.b(hint, null, AppTheme.colors(composer).secondaryContent, 0L, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066);
            ih0.b(composer, d4.E(modifier, 20.0f));
            // The two mode options sit in one row spaced 20f apart.
            MeasurePolicy rowPolicy = zh1.a(new ib(20.0f, new c(1)), h2.q, composer, 6);
            // The row takes its own hash and locals, read after the column node opened, instead of
            // reusing the column's.
            int rowHash = Long.hashCode(composer.T);
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            // The row gets the base modifier, without the column's 24f padding.
            iv0 rowMaterialized = Widgets.materialize(composer, modifier);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            ug0.w(setPolicy, composer, rowPolicy);
            ug0.w(setLocals, composer, rowLocals);
            // The row's hash goes through o31.r with the same setter, instead of the boxing and
            // ug0.w used for the column.
            o31.r(rowHash, composer, setHash, composer);
            ug0.w(setModifier, composer, rowMaterialized);
            // The mode is read once for the server option and again for the local option, both
            // from the same holder on one pass.
            Settings.SourceMode currentMode = (Settings.SourceMode) this.sourceMode.getValue();
            MutableState modeState = this.sourceMode;
            MutableState errorState = this.errorMessage;
            Object empty = Composer.Companion.getEmpty();
            // Each selector callback is built only while its slot still holds the empty marker, so
            // it is made once and then reused. It captures only the mode and error holders, which
            // is why no dependency check is needed.
            Object selectServer = composer.O();
            if (selectServer == empty) {
                // The two selectors differ only in kind, 3 here and 4 for the local option.
                selectServer = new PanelAndModeAction(modeState, errorState, 3);
                composer.j0(selectServer);
            }
            // The server option is marked exactly when the mode is SERVER.
            Widgets.choice("server", currentMode == serverMode, (oa0) selectServer, composer, 390);
            Settings.SourceMode modeForLocal = (Settings.SourceMode) modeState.getValue();
            Settings.SourceMode localMode = Settings.SourceMode.LOCAL;
            Object selectLocal = composer.O();
            if (selectLocal == empty) {
                selectLocal = new PanelAndModeAction(modeState, errorState, 4);
                composer.j0(selectLocal);
            }
            // The local option is marked exactly when the mode is LOCAL.
            Widgets.choice("local feeds", modeForLocal == localMode, (oa0) selectLocal, composer, 390);
            // Closes the row opened at composer.c0() above.
            composer.p(true);
            ih0.b(composer, d4.E(modifier, 12.0f));
            // Each branch opens a group with its own key and closes it with p(false). Switching
            // mode therefore swaps groups instead of mixing the two sets of field slots.
            if (((Settings.SourceMode) modeState.getValue()) == serverMode) {
                composer.Z(50947185);
                String serverValue = (String) this.serverUrl.getValue();
                Object onServerChange = composer.O();
                if (onServerChange == empty) {
                    // Kinds 10 to 14 give each field holder's setter a kind of its own.
                    onServerChange = new TextFieldSetter(this.serverUrl, 10);
                    composer.j0(onServerChange);
                }
                // The server and feed url fields pass 5 in the slot where the other fields pass 0.
                Widgets.labelledField("server", serverValue, (qa0) onServerChange, 5, false, composer, 3462, 16);
                String usernameValue = (String) this.username.getValue();
                Object onUsernameChange = composer.O();
                if (onUsernameChange == empty) {
                    onUsernameChange = new TextFieldSetter(this.username, 11);
                    composer.j0(onUsernameChange);
                }
                Widgets.labelledField("username", usernameValue, (qa0) onUsernameChange, 0, false, composer, 390, 24);
                String passwordValue = (String) this.password.getValue();
                Object onPasswordChange = composer.O();
                if (onPasswordChange == empty) {
                    onPasswordChange = new TextFieldSetter(this.password, 12);
                    composer.j0(onPasswordChange);
                }
                // This is the only field here that passes true in that boolean position.
                Widgets.labelledField("password", passwordValue, (qa0) onPasswordChange, 0, true, composer, 24966, 8);
                composer.p(false);
            } else {
                composer.Z(51201323);
                String feedUrlValue = (String) this.feedUrl.getValue();
                Object onFeedUrlChange = composer.O();
                if (onFeedUrlChange == empty) {
                    onFeedUrlChange = new TextFieldSetter(this.feedUrl, 13);
                    composer.j0(onFeedUrlChange);
                }
                Widgets.labelledField("feed url", feedUrlValue, (qa0) onFeedUrlChange, 5, false, composer, 3462, 16);
                String categoryValue = (String) this.category.getValue();
                Object onCategoryChange = composer.O();
                if (onCategoryChange == empty) {
                    onCategoryChange = new TextFieldSetter(this.category, 14);
                    composer.j0(onCategoryChange);
                }
                Widgets.labelledField("category (optional)", categoryValue, (qa0) onCategoryChange, 0, false, composer, 390, 24);
                composer.p(false);
            }
            ih0.b(composer, d4.E(modifier, 26.0f));
            // busy must hold a Boolean; it is unboxed here for the button.
            boolean booleanValue = ((Boolean) this.busy.getValue()).booleanValue();
            // Uses | rather than ||, so every composer.h call runs even after one reports a
            // change. Short-circuiting would skip the later checks.
            boolean changedDeps = composer.h(this.scope) | composer.h(this.context) | composer.h(this.settings);
            oa0 connected = this.onConnected;
            // onConnected is checked separately and OR-ed in, so a change to any of the four
            // captured values rebuilds ConnectAction.
            boolean anyChanged = changedDeps | composer.f(connected);
            Object onConnect = composer.O();
            // The connect action is rebuilt when scope, context, settings or onConnected changed,
            // or on first use.
            if (anyChanged || onConnect == empty) {
                // ConnectAction gets the holders rather than their values, so it sees the field
                // text as it stands when tapped.
                onConnect = new ConnectAction(this.scope, this.busy, this.errorMessage, this.context, this.settings, this.sourceMode, this.serverUrl, this.username, this.password, this.onConnected, this.category, this.feedUrl);
                composer.j0(onConnect);
            }
            // The button receives the busy value read on this pass, so it redraws when busy
            // changes.
            Widgets.connectButton(this.initialSetup, booleanValue, (oa0) onConnect, composer, 0);
            // Read after the connect button, so an error set by ConnectAction appears on the next
            // pass.
            String error = (String) this.errorMessage.getValue();
            // With no error, an empty group is still opened and closed, so both cases keep the
            // same group shape.
            if (error == null) {
                composer.Z(52636653);
                composer.p(false);
            } else {
                composer.Z(52636654);
                ih0.b(composer, d4.E(modifier, 14.0f));
                ly1 errorStyle = AppTheme.typography(composer).small();
                ux1.b(error, null, AppTheme.colors(composer).danger, 0L, 0L, null, 0L, 0, false, 0, 0, errorStyle, composer, 0, 0, 131066);
                composer.p(false);
            }
            oa0 cancel = this.onCancel;
            // A null onCancel leaves out the cancel button. Only a non-null callback is shown.
            if (cancel == null) {
                composer.Z(52908120);
                composer.p(false);
            } else {
                composer.Z(52908121);
                Widgets.button("cancel", cancel, false, 0L, null, composer, 6, 60);
                composer.p(false);
            }
            ih0.b(composer, d4.E(modifier, 40.0f));
            Widgets.divider(null, 0.0f, composer, 0, 3);
            ih0.b(composer, d4.E(modifier, 14.0f));
            // The colour passed here comes from secondaryContent with 0.7f through uk.b.
            Widgets.label("miniflux: settings \u2192 integrations \u00b7 freshrss: profile \u2192 api management", uk.b(0.7f, AppTheme.colors(composer).secondaryContent), null, 0, composer, 6, 12);
            ih0.b(composer, d4.E(modifier, 22.0f));
            Object openLicences = composer.O();
            MutableState licencesState = this.showLicences;
            // The licences opener captures only its holder, so it is built once with no dependency
            // check.
            if (openLicences == empty) {
                // Kind 18 here and kind 19 for the dismiss action below are the only difference
                // between the two toggles.
                openLicences = new LicencesToggle(licencesState, 18);
                composer.j0(openLicences);
            }
            Widgets.button("licences", (oa0) openLicences, false, 0L, null, composer, 54, 60);
            ih0.b(composer, d4.E(modifier, 4.0f));
            Context context = this.context;
            boolean contextChanged = composer.h(context);
            Object openSource = composer.O();
            // The open-source action is rebuilt whenever the context changes, so it never holds an
            // outdated one.
            if (contextChanged || openSource == empty) {
                openSource = new OpenSourceCode(context, 1);
                composer.j0(openSource);
            }
            Widgets.button("source code", (oa0) openSource, false, 0L, null, composer, 6, 60);
            // Either branch opens a group, and the single p(false) below closes whichever one was
            // opened. Adding a branch without its own Z would unbalance it.
            if (((Boolean) licencesState.getValue()).booleanValue()) {
                composer.Z(-552449624);
                // The dismiss action is kept in this branch's group, so it is looked up only while
                // the licences flag is true.
                Object dismissLicences = composer.O();
                if (dismissLicences == empty) {
                    dismissLicences = new LicencesToggle(licencesState, 19);
                    composer.j0(dismissLicences);
                }
                bi0.c((oa0) dismissLicences, composer, 6);
            } else {
                composer.Z(53979853);
            }
            composer.p(false);
            ih0.b(composer, d4.E(modifier, 32.0f));
            // Closes the column node opened earlier.
            composer.p(true);
        } else {
            composer.U();
        }
        // Always returns Unit.INSTANCE, whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
