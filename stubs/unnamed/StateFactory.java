// Stand-in: SnapshotStateKt.mutableStateOf under a readable name (as States).
package unnamed;

public final class StateFactory {
    private StateFactory() {
    }

    public static StateWrapper mutableStateOf(Object value) {
        return States.mutableOf(value);
    }
}
