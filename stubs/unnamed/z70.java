// Stand-in: androidx.compose.ui.focus.FocusRequester (final there) under its minified name.
package unnamed;

import androidx.compose.ui.focus.FocusRequester;

public class z70 implements Wrapper {
    public final FocusRequester real;

    public z70(FocusRequester real) {
        this.real = real;
    }

    @Override
    public Object real() {
        return real;
    }
}
