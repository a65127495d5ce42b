// Stand-in: R8-merged helpers under a readable name: emptyModifier = Modifier.Companion, distinctUntilChanged =
// the Flow operator.
package unnamed;

import kotlinx.coroutines.flow.FlowKt;

public final class Commons {
    public static final fv0 emptyModifier = fv0.a;

    private Commons() {
    }

    public static ValueFlow distinctUntilChanged(ValueFlow flow) {
        return new ValueFlow(FlowKt.distinctUntilChanged(flow));
    }
}
