// Stand-in: androidx.compose.runtime.MutableIntState under its minified name.
package unnamed;

public interface d51 extends IntState {
}
