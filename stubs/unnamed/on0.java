// Stand-in: androidx.compose.foundation.lazy.LazyItemScope under its minified name (an item's receiver).
package unnamed;

public class on0 implements Wrapper {
    public final Object real;

    public on0(Object real) {
        this.real = real;
    }

    @Override
    public Object real() {
        return real;
    }
}
