// Stand-in: androidx.compose.runtime.CompositionLocal under a readable name, handed out as it is (see Bridge).
package unnamed;

public interface LocalKey {
}
