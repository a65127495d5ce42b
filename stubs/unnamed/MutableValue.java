// Stand-in: androidx.compose.runtime.MutableState under a readable name.
package unnamed;

public interface MutableValue extends StateHolder {
}
