// Stand-in: SnapshotStateKt.mutableStateOf under a readable name.
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

public final class States {
    private States() {
    }

    public static StateWrapper mutableOf(Object value) {
        return new StateWrapper(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }
}
