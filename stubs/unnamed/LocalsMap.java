// Stand-in: androidx.compose.runtime.CompositionLocalMap under a readable name.
package unnamed;

public interface LocalsMap extends CompositionLocalMap {
}
