/*
 * Implements a three-argument callback whose behaviour is chosen by switchIndex. Case 0 emits a
 * search row with a hint and a text field. Case 1 emits an error-or-empty message column. Case 2
 * wraps the given content in a box with a placeholder label. Case 3 refills a remembered object
 * through a builder on each pass. Case 4 returns a modifier driven by remembered animated state.
 * Any other index resolves a typeface and sets it as a span on a Spannable. The two Object fields
 * hold the per-case inputs, and each case casts them differently. The layout cases all create
 * their nodes in the same fixed order.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import eu.elderex.reader.data.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ReaderScreenLambda implements fb0 {

    /**
     * Selects the branch in c. The two-argument constructor fixes it at 1, and any value other
     * than 0 to 4 goes to the typeface-span branch.
     */
    public final int switchIndex;
    public final Object otherState;
    public final Object state;

    /**
     * Used for case 1, which reads the first argument as the error message state and the second as
     * the unread-only flag.
     */
    public ReaderScreenLambda(MutableState state, MutableState otherState) {
        this.switchIndex = 1;
        this.state = state;
        this.otherState = otherState;
    }

    /**
     * Stores the second argument in otherState and the third in state, the reverse of their
     * parameter names. Each case reads the fields in that layout, so for case 3 the builder is the
     * second argument and the target the third.
     */
    public ReaderScreenLambda(int switchIndex, Object state, Object otherState) {
        this.switchIndex = switchIndex;
        this.otherState = state;
        this.state = otherState;
    }

    @Override
    public final Object c(Object obj1, Object obj2, Object obj3) {
        int switchIndex = this.switchIndex;
        Unit unit = Unit.INSTANCE;

        switch (switchIndex) {
            // Builds a column holding a divider and a row. The row is built from d4.E(fill, 52.0F)
            // with padding values 16, 0, 8 and 0, and its last child is a kn0-weighted box with
            // the hint and the text field. obj1 and obj3 are only null-checked.
            case 0: {
                z70 requester = (z70) this.otherState;
                MutableState textState = (MutableState) this.state;
                x9 visibilityScope = (x9) obj1;
                vb0 composer = (vb0) obj2;
                ((Integer) obj3).getClass();
                visibilityScope.getClass();
                l50 fill = d4.j;
                MeasurePolicy column = el.a(kb.c, h2.t, composer, 0);
                int columnHash = Long.hashCode(composer.T);
                CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                iv0 columnModifier = Widgets.materialize(composer, fill);
                // Node setup runs in a fixed order: policy, key hash and local map are taken
                // before c0; then either a node is made from ComposeUiNode's constructor when
                // composer.S is set or m0 is called; only then are the setters applied, with ug0.v
                // between hash and modifier. The row and the box below repeat this order.
                composer.c0();
                if (composer.S) {
                    composer.k(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer.m0();
                }
                // The four ComposeUiNode setter functions are fetched once here and reused for the
                // row and box nodes.
                Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                ug0.w(setPolicy, composer, column);
                Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                ug0.w(setLocals, composer, columnLocals);
                Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                ug0.w(setHash, composer, columnHash);
                ug0.v(composer);
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                ug0.w(setModifier, composer, columnModifier);
                Widgets.divider(null, 0.0F, composer, 0, 3);
                iv0 rowModifier = d12.J(d4.E(fill, 52.0F), 16.0F, 0.0F, 8.0F, 0.0F, 10);
                Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                MeasurePolicy row = zh1.a(kb.a, verticalAlignment, composer, 48);
                int rowHash = Long.hashCode(composer.T);
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                iv0 rowMaterialized = Widgets.materialize(composer, rowModifier);
                composer.c0();
                if (composer.S) {
                    composer.k(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer.m0();
                }
                ug0.w(setPolicy, composer, row);
                ug0.w(setLocals, composer, rowLocals);
                ug0.w(setHash, composer, rowHash);
                ug0.v(composer);
                ug0.w(setModifier, composer, rowMaterialized);
                bg0.a(fj0.B(2131034133, composer, 0), d4.U(fv0.a, 16.0F), AppTheme.colors(composer).secondaryContent, composer, 440);
                ih0.b(composer, d4.b0(fv0.a, 10.0F));
                kn0 weight = new kn0(1.0F, true);
                MeasurePolicy box = we.d(h2.h, false);
                int boxHash = Long.hashCode(composer.T);
                CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                iv0 boxModifier = Widgets.materialize(composer, weight);
                composer.c0();
                if (composer.S) {
                    composer.k(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer.m0();
                }
                ug0.w(setPolicy, composer, box);
                ug0.w(setLocals, composer, boxLocals);
                ug0.w(setHash, composer, boxHash);
                ug0.v(composer);
                ug0.w(setModifier, composer, boxModifier);
                // Placeholder shown while the query is empty
                if (((String) textState.getValue()).length() == 0) {
                    composer.Z(-1477513461);
                    ly1 hintStyle = AppTheme.typography(composer).body;
                    ux1.b("search cached articles", null, AppTheme.colors(composer).secondaryContent, 0L, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 6, 0, 131066);
                    composer.p(false);
                } else {
                    // Even with nothing to draw, this branch opens and closes a Z group with its
                    // own key, so both branches make one Z/p(false) pair.
                    composer.Z(-1477108167);
                    composer.p(false);
                }
                String query = (String) textState.getValue();
                // Copies bodyLarge with surfaceContent as the text color. The accent color,
                // wrapped in pq1, is passed as the cursor brush.
                ly1 textStyle = ly1.a(AppTheme.typography(composer).bodyLarge, AppTheme.colors(composer).surfaceContent, 0L, null, null, 0L, 0L, null, 16777214);
                long cursorColor = AppTheme.colors(composer).accent;
                pq1 cursorBrush = new pq1(cursorColor);
                iv0 fieldModifier = o82.r(fill, requester);
                // O() returns Composer.Empty only for an empty slot. The callback is built and stored once,
                // and later passes reuse the stored one.
                Object onValueChange = composer.O();
                if (onValueChange == Composer.Companion.getEmpty()) {
                    onValueChange = new TextFieldSetter(textState, 4);
                    composer.j0(onValueChange);
                }
                pd.a(query, (qa0) onValueChange, fieldModifier, false, textStyle, null, null, true, 0, 0, null,
                        null, cursorBrush, null, composer, 100663344, 0, 48856);
                // The three p(true) calls close the box, row and column nodes, innermost first,
                // matching the three c0 calls above.
                composer.p(true);
                composer.p(true);
                composer.p(true);
                return unit;
            }
            // Wraps the content lambda from obj1 in a box and draws the source-label placeholder
            // first when the text state is empty.
            case 2: {
                Settings settings = (Settings) this.otherState;
                MutableState textState = (MutableState) this.state;
                Function2 content = (Function2) obj1;
                vb0 composer = (vb0) obj2;
                int intVal = (Integer) obj3;
                content.getClass();
                // When the caller left the bits in mask 6 unset, they are filled from
                // composer.h(content): 4 if it returns true, 2 otherwise. For example, intVal 0
                // with h true gives 4, so (4 & 19) != 18 holds and content later receives 4 & 14 =
                // 4. An incoming 18 keeps its bits and fails that test.
                if ((intVal & 6) == 0) {
                    if (composer.h(content)) {
                        intVal |= 4;
                    } else {
                        intVal |= 2;
                    }
                }
                if (composer.R(intVal & 1, (intVal & 19) != 18)) {
                    iv0 boxModifier = d12.H(d4.j, 0f, 6f, 1);
                    MeasurePolicy box = we.d(h2.h, false);
                    int boxHash = Long.hashCode(composer.T);
                    CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                    iv0 materialized = Widgets.materialize(composer, boxModifier);
                    composer.c0();
                    if (composer.S) {
                        composer.k(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.m0();
                    }
                    ug0.w(h2.E, composer, box);
                    ug0.w(h2.D, composer, boxLocals);
                    ug0.w(h2.F, composer, boxHash);
                    ug0.v(composer);
                    ug0.w(h2.C, composer, materialized);
                    // The placeholder is emitted before content.invoke, so inside the box the
                    // content comes after it.
                    String text = (String) textState.getValue();
                    if (text.length() == 0) {
                        composer.Z(-603350345);
                        String sourceLabel = settings.getSourceLabel();
                        // When the stored label is blank, the fixed text "your server name"
                        // is shown instead.
                        if (StringsKt.isBlank(sourceLabel)) {
                            sourceLabel = "your server name";
                        }
                        CompositionLocal theme = ThemeLocals.CURRENT;
                        ly1 labelStyle = ((ThemeValues) composer.j(theme)).typography.bodyLarge;
                        ux1.b(sourceLabel, null, ((ThemeValues) composer.j(theme)).colors.secondaryContent, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                        composer.p(false);
                    } else {
                        composer.Z(-603036129);
                        composer.p(false);
                    }
                    // Only the bits in mask 14 are forwarded, so bit 0 and every bit from 4 up are
                    // dropped before content runs.
                    content.invoke(composer, intVal & 14);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Builds a column of a title label, a d4.E-sized gap and a message, all derived from
            // the error and unread states.
            case 1: {
                MutableState errorState = (MutableState) this.state;
                MutableState unreadState = (MutableState) this.otherState;
                on0 itemScope = (on0) obj1;
                vb0 composer = (vb0) obj2;
                int intVal = (Integer) obj3;
                itemScope.getClass();
                // Mask 17 covers bit 0 and bit 4. composer.R gets false as its second argument
                // only when bit 4 is set and bit 0 is clear.
                if (composer.R(intVal & 1, (intVal & 17) != 16)) {
                    iv0 columnModifier = d12.F(d4.G(d4.j, 240.0f, 2), 28.0f);
                    Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
                    MeasurePolicy column = el.a(kb.d, horizontalAlignment, composer, 54);
                    int columnHash = Long.hashCode(composer.T);
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    iv0 materialized = Widgets.materialize(composer, columnModifier);
                    composer.c0();
                    if (composer.S) {
                        composer.k(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.m0();
                    }
                    ug0.w(h2.E, composer, column);
                    ug0.w(h2.D, composer, columnLocals);
                    ug0.w(h2.F, composer, columnHash);
                    ug0.v(composer);
                    ug0.w(h2.C, composer, materialized);
                    Widgets.label((String) errorState.getValue() != null ? "error" : "empty", 0L, null, 0, composer, 0, 14);
                    ih0.b(composer, d4.E(fv0.a, 10.0f));
                    // The message falls back in order: error text, then the unread-only text, then
                    // the sync hint. For example, a null error with unread set true gives the
                    // label "empty", the text "no unread articles in this stream" and the
                    // secondaryContent color.
                    String message = (String) errorState.getValue();
                    if (message == null) {
                        if (((Boolean) unreadState.getValue()).booleanValue()) {
                            message = "no unread articles in this stream";
                        } else {
                            message = "nothing cached for this stream yet, pull or hit sync";
                        }
                    }
                    CompositionLocal theme = ThemeLocals.CURRENT;
                    ly1 messageStyle = ((ThemeValues) composer.j(theme)).typography.body;
                    long messageColor;
                    // A non-null error switches the color to danger. Each color branch opens and
                    // closes its own Z group with a distinct key.
                    if ((String) errorState.getValue() != null) {
                        composer.Z(-1225995959);
                        messageColor = ((ThemeValues) composer.j(theme)).colors.danger;
                        composer.p(false);
                    } else {
                        composer.Z(-1225871618);
                        messageColor = ((ThemeValues) composer.j(theme)).colors.secondaryContent;
                        composer.p(false);
                    }
                    ux1.b(message, null, messageColor, 0L, 0L, new iv1(3), 0L, 0, false, 0,
                            0, messageStyle, composer, 0, 0, 130042);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Reuses one remembered fq across passes. Its a field is cleared before builder.d
            // receives it, and then its a method is called with target and the composer.
            case 3: {
                qa0 builder = (qa0) this.otherState;
                eq target = (eq) this.state;
                hl hlVar = (hl) obj1;
                vb0 composer = (vb0) obj2;
                int intVal = (Integer) obj3;
                if (composer.R(intVal & 1, (intVal & 17) != 16)) {
                    Object remembered = composer.O();
                    // The fq is created and stored only on the first pass; later passes get the
                    // same object back from the slot.
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new fq();
                        composer.j0(remembered);
                    }
                    fq fqVar = (fq) remembered;
                    // Clearing first means each pass starts from what clear leaves. Without it,
                    // whatever builder.d added on earlier passes would stay.
                    fqVar.a.clear();
                    builder.d(fqVar);
                    fqVar.a(target, composer, 0);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Unlike the other cases, this one returns the modifier built by modifierFactory
            // instead of Unit. All its slot reads sit inside a Z group keyed 759876635, which is
            // closed just before returning.
            case 4: {
                oa0 initialValue = (oa0) this.otherState;
                qa0 modifierFactory = (qa0) this.state;
                iv0 modifier = (iv0) obj1;
                vb0 composer = (vb0) obj2;
                ((Integer) obj3).getClass();
                composer.Z(759876635);
                Object remembered = composer.O();
                if (remembered == Composer.Companion.getEmpty()) {
                    // initialValue goes to fj0.h only when the slot is empty, so later passes
                    // reuse the stored result and ignore initialValue.
                    remembered = fj0.h(initialValue);
                    composer.j0(remembered);
                }
                ir1 targetState = (ir1) remembered;
                Object animatableSlot = composer.O();
                if (animatableSlot == Composer.Companion.getEmpty()) {
                    // The start value is the a field of the remembered state's current value. It
                    // is paired with Offset's vector converter and y01(xl1.c), then stored once.
                    long initial = ((y01) targetState.getValue()).a;
                    y01 start = new y01(initial);
                    TwoWayConverter converter = VectorConvertersKt.getVectorConverter(Offset.Companion);
                    long threshold = xl1.c;
                    animatableSlot = new j9(start, converter, new y01(threshold), 8);
                    composer.j0(animatableSlot);
                }
                j9 animatable = (j9) animatableSlot;
                boolean changed = composer.h(animatable);
                Object effect = composer.O();
                // The effect is rebuilt when composer.h reports that animatable changed or the
                // slot is empty. yj0.k receives it with unit as its last argument.
                if (changed || effect == Composer.Companion.getEmpty()) {
                    effect = new i(targetState, animatable, null, 18);
                    composer.j0(effect);
                }
                yj0.k((Function2) effect, composer, unit);
                ca valueState = animatable.c;
                boolean valueChanged = composer.f(valueState);
                Object valueProvider = composer.O();
                // The wl1 wrapping animatable.c is rebuilt when composer.f reports that c changed,
                // so modifierFactory.d gets a provider tied to the current c.
                if (valueChanged || valueProvider == Composer.Companion.getEmpty()) {
                    valueProvider = new wl1(valueState, 0);
                    composer.j0(valueProvider);
                }
                iv0 result = (iv0) modifierFactory.d((oa0) valueProvider);
                composer.p(false);
                return result;
            }
            // Any other switchIndex resolves a typeface for the span style and attaches it to the
            // Spannable from start to end.
            default: {
                Spannable spannable = (Spannable) this.otherState;
                k6 intrinsics = (k6) this.state;
                uq1 spanStyle = (uq1) obj1;
                int start = (Integer) obj2;
                int end = (Integer) obj3;
                r80 fontFamily = spanStyle.f;
                s90 fontWeight = spanStyle.c;
                s90 weight;
                // Missing style parts fall back: weight to s90.m, style to 0 and synthesis to
                // 65535. For example, a span style with only a font family passes those three
                // defaults with it to fontResolver.b.
                if (fontWeight != null) {
                    weight = fontWeight;
                } else {
                    weight = s90.m;
                }
                o90 fontStyle = spanStyle.d;
                int style = fontStyle != null ? fontStyle.a : 0;
                p90 fontSynthesis = spanStyle.e;
                int synthesis;
                if (fontSynthesis != null) {
                    synthesis = fontSynthesis.a;
                } else {
                    synthesis = 65535;
                }
                l6 resolver = (l6) intrinsics.h;
                s80 fontResolver = (s80) resolver.e;
                m12 resolved = fontResolver.b(fontFamily, weight, style, synthesis);
                Typeface typeface;
                // An l12 result carries the typeface in its g field. Any other result becomes the
                // new head of resolver.j's chain, and its typeface is read from that b6's i field.
                if (!(resolved instanceof l12)) {
                    // Remember the resolved result and chain it to the previous one
                    b6 previous = resolver.j;
                    b6 cacheValue = new b6(resolved, previous);
                    resolver.j = cacheValue;
                    Object value = cacheValue.i;
                    // getClass on a null value throws NullPointerException, so a missing typeface
                    // fails here rather than at setSpan.
                    value.getClass();
                    typeface = (Typeface) value;
                } else {
                    Object value = ((l12) resolved).g;
                    value.getClass();
                    typeface = (Typeface) value;
                }
                u80 span = new u80(1, typeface);
                // Exclusive at both ends, so text inserted at start or end does not take the typeface.
                spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return unit;
            }
        }
    }
}
