// Stand-in: androidx.compose.animation.AnimatedVisibilityScope under its minified name (a lambda's receiver).
package unnamed;

public class x9 implements Wrapper {
    public final Object real;

    public x9(Object real) {
        this.real = real;
    }

    @Override
    public Object real() {
        return real;
    }
}
