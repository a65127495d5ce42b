// Stand-in: androidx.compose.runtime.ProvidableCompositionLocal under its minified name, handed out as it is
// (see Bridge).
package unnamed;

public interface rr1 {
}
