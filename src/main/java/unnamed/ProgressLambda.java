/*
 * Acts as a two-argument callback whose behaviour is fixed by kind, and the constructor used sets
 * kind. Kind 0 treats its arguments as a composer and change flags, then emits either a sized box
 * or a direct s4.b call, depending on packedSize. Kind 1 forwards an eb1 and packedSize to bi0.a.
 * packedSize holds two floats, one in each 32-bit half.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressLambda implements Function2<Object, Object, Object> {

    public final int kind;
    public final long packedSize;
    public final Object content;

    public ProgressLambda(long packedSize, iv0 content) {
        this.kind = 0;
        this.packedSize = packedSize;
        this.content = content;
    }

    public ProgressLambda(eb1 file, long packedSize, int unused) {
        this.kind = 1;
        this.content = file;
        this.packedSize = packedSize;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        if (kind == 0) {
            vb0 composer = (vb0) obj1;
            int intVal = (Integer) obj2;
            // Both low flag bits go into composer.R. When it returns false, nothing is emitted and
            // composer.U is called instead.
            if (composer.R(intVal & 1, (intVal & 3) != 2)) {
                // Both packed halves NaN means the size is unspecified
                if (this.packedSize != FeedPartsKt.UNSPECIFIED_SIZE) {
                    composer.Z(-1244013944);
                    // The high 32 bits become the first float and the low 32 bits the second. For
                    // example, 0x42C8000042480000 yields 100.0 and 50.0, which d4.R receives
                    // together with two zeros and 12.
                    iv0 sizedModifier = d4.R((iv0) this.content, Float.intBitsToFloat(
                            (int) (this.packedSize >> 32)),
                            Float.intBitsToFloat((int) (this.packedSize & 0xFFFFFFFFL)), 0.0F, 0.0F, 12);
                    MeasurePolicy boxPolicy = we.d(h2.i, false);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    iv0 materialized = Widgets.materialize(composer, sizedModifier);
                    // The box policy, key hash, local map and materialized modifier are all taken
                    // before c0. After that, either a node is made from ComposeUiNode's
                    // constructor (when composer.S is set) or m0 is called, and then the four
                    // values are applied through ug0.w, with ug0.v before the modifier.
                    composer.c0();
                    if (composer.S) {
                        composer.k(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.m0();
                    }
                    ug0.w(h2.E, composer, boxPolicy);
                    ug0.w(h2.D, composer, localMap);
                    ug0.w(h2.F, composer, compositeKeyHash);
                    ug0.v(composer);
                    ug0.w(h2.C, composer, materialized);
                    s4.b(null, composer, 0, 1);
                    // p(true) pairs with the c0 call above and p(false) with the Z group, so they
                    // close in reverse order of opening.
                    composer.p(true);
                    composer.p(false);
                } else {
                    composer.Z(-1243644858);
                    // Without a size, the stored modifier goes straight to s4.b, and only the Z
                    // group needs closing.
                    s4.b((iv0) this.content, composer, 0, 0);
                    composer.p(false);
                }
            } else {
                composer.U();
            }
            return unit;
        }
        // Kind 1 only casts obj2 to Integer. A null obj2 throws NullPointerException and a
        // non-Integer throws ClassCastException, either one before bi0.a runs.
        eb1 target = (eb1) this.content;
        vb0 composer = (vb0) obj1;
        ((Integer) obj2).getClass();
        bi0.a(target, this.packedSize, composer, fj0.K(1));
        return unit;
    }
}
