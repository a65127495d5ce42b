// Stand-in: androidx.compose.runtime.internal.ComposableLambda, handed out as it is (see Bridge).
package unnamed;

public interface ComposableContent {
}
