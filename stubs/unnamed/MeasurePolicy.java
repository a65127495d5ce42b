// Stand-in: androidx.compose.ui.layout.MeasurePolicy under a readable name, handed out as it is (see Bridge).
package unnamed;

public interface MeasurePolicy {
}
