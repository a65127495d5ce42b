// Stand-in: androidx.compose.ui.unit.Density under a readable name (toPx of a dp value).
package unnamed;

import androidx.compose.ui.unit.Density;

public class ScreenDensity implements Wrapper {
    public final Density real;

    public ScreenDensity(Density real) {
        this.real = real;
    }

    public float toPx(float dp) {
        return dp * real.getDensity();
    }

    @Override
    public Object real() {
        return real;
    }
}
