// Stand-in: androidx.compose.runtime.MutableFloatState (a float the snapshot system tracks) under a readable name.
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

public class FloatState implements Wrapper {
    public final MutableFloatState real;

    public FloatState(float value) {
        this.real = PrimitiveSnapshotStateKt.mutableFloatStateOf(value);
    }

    @Override
    public Object real() {
        return real;
    }
}
