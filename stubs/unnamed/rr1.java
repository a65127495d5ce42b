// Stand-in: androidx.compose.runtime.ProvidableCompositionLocal under its minified name, handed out as it is.
package unnamed;

public interface rr1 extends LocalKey {
}
