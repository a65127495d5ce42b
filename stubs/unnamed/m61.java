// Stand-in: androidx.compose.runtime.CompositionLocalMap, handed out as it is (see Bridge).
package unnamed;

public interface m61 extends LocalsMap {
}
