// Stand-in: androidx.compose.runtime.MutableIntState under a readable name (getInt = intValue); stand-in int
// states are IntStateWrapper objects.
package unnamed;

public interface IntState extends androidx.compose.runtime.MutableIntState {
    default int getInt() {
        return getIntValue();
    }
}
