// Stand-in: androidx.compose.runtime.MutableState under its minified name.
package unnamed;

public interface vx0 extends MutableValue {
}
