// Stand-in: Function3 (composable content) under a readable name.
package unnamed;

public interface ScreenContent extends fb0 {
}
