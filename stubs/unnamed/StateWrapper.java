// Stand-in helper: a real MutableState under every state name of the minified code; reads and writes go to the
// real state, so snapshots track them.
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class StateWrapper implements vx0, Wrapper {
    public final MutableState<Object> real;

    public StateWrapper(MutableState<Object> real) {
        this.real = real;
    }

    @Override
    public Object real() {
        return real;
    }

    @Override
    public Object getValue() {
        return real.getValue();
    }

    @Override
    public void setValue(Object value) {
        real.setValue(value);
    }

    @Override
    public Object component1() {
        return real.component1();
    }

    @Override
    public Function1<Object, kotlin.Unit> component2() {
        return real.component2();
    }
}
