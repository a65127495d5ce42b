/*
 * Composables for the reader that drive the composer directly: a title block, and a host that
 * loads one entry into a WebView, tracks its read state and disposes the WebView. Two helpers
 * build the themed HTML page and escape text for it. Each composable opens a restart group and
 * merges the caller's changed bits with its own checks into dirty. It then either runs or skips
 * its body, and stores a restart block with the same arguments when the composer returns a handle.
 * renderWebView keeps its states in remembered slots read back in a fixed order, starts its load,
 * read and setup effects, and draws ArticleContent inside ReaderBackground.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import eu.elderex.reader.data.Entry;
import eu.elderex.reader.data.Repo;
import eu.elderex.reader.data.Settings;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds only static members and is never instantiated.
 */
public abstract class ArticleRenderer {

    /**
     * Draws the entry title below a header of headerHeight, so the text starts 30.5 below it.
     */
    public static final void renderTitle(Entry entry, float headerHeight, ComposerImpl composer, int changed) {
        // The group key must stay the same on every composition so the composer can match this
        // call's slots to the ones it saved.
        composer.startRestartGroup(-496486005);
        // Each argument gets two flag bits: 4 or 2 for entry, and 32 or 16 for headerHeight. The
        // higher value means the composer saw a change. Bit 0 comes from the caller.
        int dirty = changed | (composer.changed(entry) ? 4 : 2) | (composer.changed(headerHeight) ? 32 : 16);
        // (dirty & 19) == 18 means both arguments are flagged unchanged and bit 0 is clear.
        if (composer.R(dirty & 1, (dirty & 19) != 18)) {
            // The sides get 22 each, the top gets headerHeight + 30.5 and the bottom gets 0, so a
            // 56 header starts the title at 86.5.
            Modifier modifierPadded = Paddings.padding(Commons.emptyModifier, 22.0F, headerHeight + 30.5F, 22.0F, 0.0F, 8);
            MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.verticalArrangement, LayoutConstants.horizontalAlignment, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialized = ModifierMaterializer.materialize(composer, modifierPadded);
            composer.startReusableNode();
            // A new layout node is created only while inserting; otherwise the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            // The measure policy, locals and key hash are written before sync, and the modifier
            // after it.
            NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer, measurePolicy);
            NodeUpdater.set(LayoutConstants.setCompositionLocals, composer, compositionLocalMap);
            NodeUpdater.set(LayoutConstants.setCompositeKeyHash, composer, hashCode);
            NodeUpdater.sync(composer);
            NodeUpdater.set(LayoutConstants.setModifier, composer, modifierMaterialized);
            // The title is 23.5sp with a 30sp line height and -0.01em letter spacing, drawn in the
            // theme's text colour.
            Texts.text(entry.getTitle(), null, composer.consume(ThemeLocals.localTheme).colors.textColor, 0L, 0L, null, 0L, 0, false, 0, 0, new TextStyling(0L, TextUnits.sp(23.5), FontWeights.titleWeight, FontFamilies.titleFamily, TextUnits.em(-0.01), 0, TextUnits.spInt(30), 16645977), composer, 0, 0, 131066);
            composer.p(true);
        } else {
            // On a skip, the node and its text stay exactly as the last run left them.
            composer.skipToGroupEnd();
        }
        RecomposeHandle recomposeHandle = composer.endRestartGroup();
        if (recomposeHandle != null) {
            // Stores a restart block with the same arguments so the title can recompose on its
            // own. Nothing is stored when the composer returns no handle.
            recomposeHandle.block = new TitleRecomposer(entry, headerHeight, changed);
        }
    }

    /**
     * Hosts a WebView for one article: it loads the entry for content, tracks read state and
     * disposes the WebView on leave. Bits 128 and 256 of defaults mean webView and webViewCreated
     * were omitted.
     */
    public static final void renderWebView(Repo repository, String content, Callback entryLink, boolean active, Settings.BackgroundStyle backgroundStyle, boolean styled, Callback entryId, WebView webView, Callback webViewCreated, ComposerImpl composer, int changed, int defaults) {
        composer.startRestartGroup(-2029585491);
        int dirty;
        // Argument i owns the bits under mask 6 << 3i: 4 << 3i means changed and 2 << 3i means
        // same. A slot the caller already filled is not checked again.
        if ((changed & 6) == 0) {
            // changedInstance compares by identity, so a different Repo object counts as changed
            // even if it holds the same data.
            dirty = (composer.changedInstance(repository) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(content) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(entryLink) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(active) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            // backgroundStyle is compared by ordinal, with -1 for null, so two nulls count as the
            // same.
            dirty |= composer.changed(backgroundStyle == null ? -1 : backgroundStyle.ordinal()) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.changed(styled) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.changedInstance(entryId) ? 1048576 : 524288;
        }
        int webViewDefault = defaults & 128;
        // An omitted argument gets both bits of its slot (12582912 here), so it is never treated
        // as changed.
        if (webViewDefault != 0) {
            dirty |= 12582912;
        } else if ((12582912 & changed) == 0) {
            dirty |= composer.changedInstance(webView) ? 8388608 : 4194304;
        }
        int webViewCreatedDefault = defaults & 256;
        Callback onWebViewCreated;
        if (webViewCreatedDefault != 0) {
            dirty |= 100663296;
            // The caller's callback is kept for now. The body sets it to null when the default bit
            // is set.
            onWebViewCreated = webViewCreated;
        } else {
            onWebViewCreated = webViewCreated;
            if ((100663296 & changed) == 0) {
                dirty |= composer.changedInstance(webViewCreated) ? 67108864 : 33554432;
            }
        }
        WebView initialWebView;
        // 38347923 is bit 0 plus the "same" bit of all nine slots. The body is skipped only when
        // every argument reports same and bit 0 is clear.
        if (composer.R(dirty & 1, (dirty & 38347923) != 38347922)) {
            // An omitted argument is read as null, whatever the caller passed in that position.
            if (webViewDefault != 0) {
                initialWebView = null;
            } else {
                initialWebView = webView;
            }
            if (webViewCreatedDefault != 0) {
                onWebViewCreated = null;
            }
            // Set when the content argument differs from the remembered one.
            boolean contentChanged = (dirty & 112) == 32;
            Object empty = Composer.Companion.getEmpty();
            Object entryStateValue = composer.rememberedValue();
            // Remembered slots are read back in call order, so these blocks must keep their order.
            // Entry, load flag and content slot are reset whenever content changes.
            if (contentChanged || entryStateValue == empty) {
                // contentChanged keeps content's two bits (mask 112), and only 32, the changed
                // bit, resets these slots. A caller that passed 16 keeps the old entry.
                entryStateValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(entryStateValue);
            }
            MutableState entryState = (MutableState) entryStateValue;
            Object loadFlagValue = composer.rememberedValue();
            if (contentChanged || loadFlagValue == empty) {
                loadFlagValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(loadFlagValue);
            }
            MutableState loadFlagState = (MutableState) loadFlagValue;
            String entryKey = null;
            Object contentSlotValue = composer.rememberedValue();
            if (contentChanged || contentSlotValue == empty) {
                contentSlotValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(contentSlotValue);
            }
            MutableState contentSlotState = (MutableState) contentSlotValue;
            // The context comes from LocalContext and is passed to the WebView setup effect and to
            // ArticleContent.
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object scopeValue = composer.rememberedValue();
            // The coroutine scope, the WebView and its flag survive content changes; only the
            // first composition creates them.
            if (scopeValue == empty) {
                scopeValue = Effects.createCoroutineScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            long backgroundColor = composer.consume(ThemeLocals.localTheme).colors.backgroundColor;
            // Dark when the perceived luminance of the theme background is below one half.
            boolean dark = ColorMath.red(backgroundColor) * 0.299f + ColorMath.green(backgroundColor) * 0.587f + ColorMath.blue(backgroundColor) * 0.114f < 0.5f;
            WeakHashMap insetsCache = InsetsHolder.cache;
            float topInset = InsetsMath.asPadding(InsetsAccess.current(composer).statusBars, composer).top();
            // The inset is rounded to the nearest whole number, so 24.4 becomes 24.
            int topInsetPx = InsetsMath.roundToInt(topInset);
            Object webViewValue = composer.rememberedValue();
            if (webViewValue == empty) {
                // The webView argument is read only on first composition; later values do not
                // replace the stored one.
                webViewValue = SnapshotStateKt.mutableStateOf(initialWebView, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(webViewValue);
            }
            MutableState webViewState = (MutableState) webViewValue;
            Object webViewFlagValue = composer.rememberedValue();
            if (webViewFlagValue == empty) {
                webViewFlagValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(webViewFlagValue);
            }
            MutableState webViewFlagState = (MutableState) webViewFlagValue;
            Object contentFlagValue = composer.rememberedValue();
            if (contentChanged || contentFlagValue == empty) {
                contentFlagValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(contentFlagValue);
            }
            MutableState contentFlagState = (MutableState) contentFlagValue;
            // The loading block is rebuilt when its states, the repository or content change. It
            // is restarted whenever content changes.
            boolean loadKeysChanged = composer.changed(loadFlagState) | composer.changed(entryState) | composer.changedInstance(repository) | contentChanged;
            Object loadBlock = composer.rememberedValue();
            if (loadKeysChanged || loadBlock == empty) {
                // The block captures repository and content. Rebuilding it when either changes
                // keeps an old block from loading the previous entry.
                LoadEntryEffect loadEntryEffect = new LoadEntryEffect(repository, content, loadFlagState, entryState, null);
                composer.updateRememberedValue(loadEntryEffect);
                loadBlock = loadEntryEffect;
            }
            // The effect is keyed on content alone, so a new id cancels the running load and
            // starts the rebuilt block.
            Effects.launchedEffect((Function2) loadBlock, composer, content);
            Entry entry = (Entry) entryState.getValue();
            if (entry != null) {
                entryKey = entry.getId();
            }
            // (dirty & 7168) == 2048 means active changed; (dirty & 3670016) == 1048576 means
            // entryId changed.
            boolean readKeysChanged = composer.changed(entryState) | (dirty & 7168) == 2048 | composer.changedInstance(repository) | (3670016 & dirty) == 1048576;
            Object readBlock = composer.rememberedValue();
            if (readKeysChanged || readBlock == empty) {
                // The block captures active and entryId from this call, which is why a change to
                // either one rebuilds it.
                ReadStateEffect readStateEffect = new ReadStateEffect(active, entryId, entryState, repository, null);
                composer.updateRememberedValue(readStateEffect);
                readBlock = readStateEffect;
            }
            // Read tracking restarts when the loaded entry id or active changes. entryKey stays
            // null until an entry has loaded.
            Effects.launchedEffectWithKeys(entryKey, active, (Function2) readBlock, composer);
            // An omitted webViewCreated sets 100663296, which never equals 67108864 under this
            // mask, so it counts as unchanged.
            boolean webViewCreatedChanged = (dirty & 234881024) == 67108864;
            // Setup is rebuilt only when the context or the webViewCreated callback changes. The
            // WebView states it receives come from slots that keep their identity.
            boolean setupKeysChanged = composer.changedInstance(context) | webViewCreatedChanged;
            Object setupBlock = composer.rememberedValue();
            if (setupKeysChanged || setupBlock == empty) {
                setupBlock = new WebViewSetupEffect(onWebViewCreated, context, webViewState, webViewFlagState, null);
                composer.updateRememberedValue(setupBlock);
            }
            // Setup runs again for every new content value and reuses the remembered WebView
            // state.
            Effects.launchedEffect((Function2) setupBlock, composer, content);
            Object disposerValue = composer.rememberedValue();
            if (disposerValue == empty) {
                // Remembered once and passed to a Unit-keyed effect, so disposal happens only when
                // this leaves composition.
                disposerValue = new WebViewDisposer(webViewState, webViewFlagState, 0);
                composer.updateRememberedValue(disposerValue);
            }
            UnaryCallback onDispose = (UnaryCallback) disposerValue;
            Effects.disposableEffect(Unit.INSTANCE, onDispose, composer);
            // The background tint is 62% opaque: near-black on dark themes, near-white on light
            // ones.
            long tint = dark ? ColorMath.withAlpha(0.62f, ColorKt.Color(8, 11, 17, 255)) : ColorMath.withAlpha(0.62f, ColorKt.Color(248, 250, 252, 255));
            // entryLink becomes ArticleContent's back callback and entryId its change callback.
            // The key must stay stable so the composer can match the lambda across recompositions.
            ComposableLambda body = Composables.composableLambda(-715822454, new ArticleContent(content, topInset, dark, topInsetPx, repository, contentFlagState, entryState, loadFlagState, webViewState, entryLink, context, contentSlotState, coroutineScope, entryId), composer);
            // Shifting by 12 moves backgroundStyle bits 13-14 to 1-2 and styled bits 16-17 to 4-5,
            // which forwards their flags. 24960 is 384 + 24576, both bits of the third and fifth
            // slots, for the constant 8.0f and body.
            int shifted = dirty >> 12;
            // A backgroundStyle flagged same (8192, bit 13) becomes 2 after the shift and survives
            // the & 14 mask. A styled flagged same (65536) becomes 16 and survives the & 112 mask.
            ReaderBackground.render(backgroundStyle, styled, 8.0f, tint, body, composer, shifted & 14 | 24960 | shifted & 112, 0);
        } else {
            composer.skipToGroupEnd();
            // On skip the caller's webView is kept, so the restart block passes it on unchanged.
            initialWebView = webView;
        }
        RecomposeHandle recomposeHandle = composer.endRestartGroup();
        if (recomposeHandle != null) {
            // The original changed and defaults are replayed, not the computed dirty bits.
            recomposeHandle.block = new WebViewRecomposer(repository, content, entryLink, active, backgroundStyle, styled, entryId, initialWebView, onWebViewCreated, changed, defaults);
        }
    }

    /**
     * Wraps body in a themed page, inserting body verbatim as markup. Top padding is topInset +
     * 84, so 24 gives 108px. trimIndent strips the shared leading indentation.
     */
    public static final String buildHtml(int topInset, String body, boolean dark) {
        // The dark flag picks one of two palettes for the page, text, headings, links, captions,
        // code and rules. The background is repeated on html, body and .sheet. The body has 22px
        // side padding and 56px bottom padding, and .sheet centres the text at up to 760px wide.
        // trimIndent also drops the blank first and last lines of the literal.
        return StringsKt.trimIndent("\n        <!doctype html>\n        <html><head>\n        <meta charset=\"utf-8\">\n        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n        <style>\n          :root { color-scheme: " + (dark ? "dark" : "light") + "; }\n          html { background: " + (dark ? "#0D131E" : "#FFFFFF") + "; }\n          body {\n            margin: 0; padding: " + (topInset + 84) + "px 22px 56px;\n            background: " + (dark ? "#0D131E" : "#FFFFFF") + "; color: " + (dark ? "#B2C0D4" : "#3A4B63") + ";\n            font-family: system-ui, -apple-system, \"Segoe UI\", Roboto, sans-serif;\n            font-size: 16.5px; line-height: 1.68;\n            -webkit-text-size-adjust: 100%;\n            overflow-wrap: break-word;\n          }\n          h1, h2, h3, h4 {\n            color: " + (dark ? "#F1F5FA" : "#0D1522") + ";\n            font-weight: 500;\n            letter-spacing: -0.01em;\n            line-height: 1.28;\n            margin: 1.3em 0 .5em;\n          }\n          h1 { font-size: 1.42em; }\n          h2 { font-size: 1.24em; }\n          h3 { font-size: 1.1em; }\n          p { margin: 0 0 1em; }\n          a { color: " + (dark ? "#6F9DD1" : "#234F8C") + "; text-decoration: none; border-bottom: 1px solid " + (dark ? "#6F9DD1" : "#234F8C") + "; }\n          img, video, iframe { max-width: 100%; height: auto; border-radius: 2px; }\n          figure { margin: 1.2em 0; }\n          figcaption { color: " + (dark ? "#7A8CA5" : "#647792") + "; font-size: 12.5px; }\n          pre, code { background: " + (dark ? "#162033" : "#E3EAF4") + "; border-radius: 2px; }\n          pre { padding: 12px; overflow-x: auto; font-size: 13px; }\n          code { padding: 1px 4px; font-size: .92em; }\n          blockquote {\n            margin: 1.2em 0; padding: 2px 0 2px 14px;\n            border-left: 2px solid " + (dark ? "#6F9DD1" : "#234F8C") + "; color: " + (dark ? "#7A8CA5" : "#647792") + ";\n          }\n          table { width: 100%; border-collapse: collapse; }\n          td, th { border-bottom: 1px solid " + (dark ? "rgba(255,255,255,0.085)" : "rgba(15,23,42,0.09)") + "; padding: 7px; text-align: left; }\n          hr { border: 0; border-top: 1px solid " + (dark ? "rgba(255,255,255,0.085)" : "rgba(15,23,42,0.09)") + "; margin: 1.6em 0; }\n          ul, ol { padding-left: 1.2em; }\n          li { margin: .3em 0; }\n          .sheet { max-width: 760px; margin: 0 auto; background: " + (dark ? "#0D131E" : "#FFFFFF") + "; }\n        </style>\n        </head><body><div class=\"sheet\">" + body + "</div></body></html>\n    ");
    }

    /**
     * Escapes the five characters that have meaning in HTML text and quoted attributes, so Tom &
     * "Jerry" becomes Tom &amp; &quot;Jerry&quot;. Each replace matches case exactly, which makes
     * no difference for these characters.
     */
    public static final String escapeHtml(String text) {
        // & is replaced first so later entities are not escaped again: "<" becomes "&lt;", not
        // "&amp;lt;".
        return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(text, "&", "&amp;", false), "<", "&lt;", false), ">", "&gt;", false), "\"", "&quot;", false), "'", "&#39;", false);
    }
}
