// Stand-in: androidx.compose.ui.Alignment.Vertical under a readable name, handed out as it is.
package unnamed;

public interface VerticalAlign extends androidx.compose.ui.Alignment.Vertical {
}
