// Stand-in: the magnifier's animation constants: b the Offset converter, c the displacement threshold (0.01, 0.01)
// packed.
package unnamed;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.ui.geometry.Offset;

public final class xl1 {
    public static final TwoWayConverter<Offset, AnimationVector2D> b = VectorConvertersKt.getVectorConverter(Offset.Companion);
    public static final long c = ((long) Float.floatToRawIntBits(0.01f) << 32) | (Float.floatToRawIntBits(0.01f) & 0xFFFFFFFFL);

    private xl1() {
    }
}
