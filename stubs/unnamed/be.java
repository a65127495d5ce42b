// Stand-in: androidx.compose.ui.Alignment.Vertical, handed out as it is (see Bridge).
package unnamed;

public interface be extends VerticalAlign {
}
