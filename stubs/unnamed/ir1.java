// Stand-in: androidx.compose.runtime.State (a derived state) under its minified name.
package unnamed;

import androidx.compose.runtime.State;

public class ir1 implements Wrapper {
    public final State<?> real;

    public ir1(State<?> real) {
        this.real = real;
    }

    public Object getValue() {
        return real.getValue();
    }

    @Override
    public Object real() {
        return real;
    }
}
