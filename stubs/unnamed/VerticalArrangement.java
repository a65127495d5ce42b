// Stand-in: androidx.compose.foundation.layout.Arrangement.Vertical, handed out as it is.
package unnamed;

public interface VerticalArrangement extends androidx.compose.foundation.layout.Arrangement.Vertical {
}
