// Stand-in: androidx.compose.ui.layout.MeasurePolicy (a column's), handed out as it is (see Bridge).
package unnamed;

public interface gl extends ai1 {
}
