// Stand-in: androidx.compose.ui.Alignment.Horizontal, handed out as it is (see Bridge).
package unnamed;

public interface ae extends HorizontalAlign {
}
