// Stand-in: androidx.compose.runtime.State (an animation's value) under its minified name.
package unnamed;

import androidx.compose.runtime.State;

public class ca implements Wrapper {
    public final State<?> real;

    public ca(State<?> real) {
        this.real = real;
    }

    @Override
    public Object real() {
        return real;
    }
}
