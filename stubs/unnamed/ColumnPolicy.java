// Stand-in: androidx.compose.ui.layout.MeasurePolicy (a column's) under a readable name.
package unnamed;

public interface ColumnPolicy extends RowPolicy {
}
