// Stand-in: androidx.compose.runtime.snapshots.Snapshot under its minified name: e = its read observer.
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class op1 {
    public final Snapshot real;

    public op1(Snapshot real) {
        this.real = real;
    }

    public qa0 e() {
        Function1<Object, Unit> observer = real.getReadObserver();
        return observer == null ? null : new qa0() {
            @Override
            public Object invoke(Object value) {
                return observer.invoke(value);
            }
        };
    }
}
