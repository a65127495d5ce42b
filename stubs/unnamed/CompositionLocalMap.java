// Stand-in: androidx.compose.runtime.CompositionLocalMap under a readable name, handed out as it is (see Bridge).
package unnamed;

public interface CompositionLocalMap {
}
