// Stand-in: androidx.compose.runtime.State under a readable name; stand-in states are StateWrapper objects.
package unnamed;

public interface ValueHolder extends androidx.compose.runtime.State<Object> {
}
