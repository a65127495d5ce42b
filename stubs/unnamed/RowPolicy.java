// Stand-in: androidx.compose.ui.layout.MeasurePolicy (a row's) under a readable name.
package unnamed;

public interface RowPolicy extends LayoutPolicy {
}
