// Stand-in: androidx.compose.animation.AnimatedContentScope (a content lambda's receiver) under a readable name.
package unnamed;

public class ContentScope implements Wrapper {
    public final Object real;

    public ContentScope(Object real) {
        this.real = real;
    }

    @Override
    public Object real() {
        return real;
    }
}
