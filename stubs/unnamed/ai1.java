// Stand-in: androidx.compose.ui.layout.MeasurePolicy (a row's), handed out as it is (see Bridge).
package unnamed;

public interface ai1 extends ru0 {
}
