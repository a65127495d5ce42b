// Stand-in: androidx.compose.runtime.MutableState under a readable name.
package unnamed;

public interface StateHolder extends ValueHolder, androidx.compose.runtime.MutableState<Object> {
}
