// Stand-in: androidx.compose.ui.Alignment.Horizontal under a readable name, handed out as it is.
package unnamed;

public interface HorizontalAlign extends androidx.compose.ui.Alignment.Horizontal {
}
