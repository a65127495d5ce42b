// Stand-in: androidx.compose.ui.layout.MeasurePolicy (a box's), handed out as it is (see Bridge).
package unnamed;

public interface ru0 extends ColumnPolicy {
}
