// Stand-in helper: a real modifier under every modifier name of the minified code.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class ModifierWrapper implements fv0, l50, Wrapper {
    public final androidx.compose.ui.Modifier real;

    public ModifierWrapper(androidx.compose.ui.Modifier real) {
        this.real = real instanceof ModifierWrapper ? ((ModifierWrapper) real).real : real;
    }

    @Override
    public Object real() {
        return real;
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return real.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return real.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return real.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return real.all(predicate);
    }

    @Override
    public androidx.compose.ui.Modifier then(androidx.compose.ui.Modifier other) {
        return new ModifierWrapper(real.then((androidx.compose.ui.Modifier) Bridge.real(other)));
    }

    @Override
    public boolean equals(Object other) {
        // A wrapper equals only another wrapper around an equal modifier, never the bare modifier
        // it holds, so mixing the two breaks equality.
        return other instanceof ModifierWrapper && real.equals(((ModifierWrapper) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
