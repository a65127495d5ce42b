// Stand-in: androidx.compose.runtime.CompositionLocal of Resources under a readable name, handed out as it is.
package unnamed;

public interface ResourcesKey extends rr1 {
}
