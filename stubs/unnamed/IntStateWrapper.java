// Stand-in helper: a real MutableIntState under the minified code's int state names.
package unnamed;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function1;

public final class IntStateWrapper implements d51, Wrapper {
    public final MutableIntState real;

    public IntStateWrapper(MutableIntState real) {
        this.real = real;
    }

    @Override
    public Object real() {
        return real;
    }

    @Override
    public int getIntValue() {
        return real.getIntValue();
    }

    @Override
    public void setIntValue(int value) {
        real.setIntValue(value);
    }

    @Override
    public Integer getValue() {
        return real.getIntValue();
    }

    @Override
    public void setValue(Integer value) {
        real.setIntValue(value);
    }

    @Override
    public Integer component1() {
        return real.component1();
    }

    @Override
    public Function1<Integer, kotlin.Unit> component2() {
        return real.component2();
    }
}
