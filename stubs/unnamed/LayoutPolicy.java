// Stand-in: androidx.compose.ui.layout.MeasurePolicy (a box's) under a readable name.
package unnamed;

public interface LayoutPolicy extends MeasurePolicy {
}
