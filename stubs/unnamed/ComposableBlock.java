// Stand-in: androidx.compose.runtime.internal.ComposableLambdaImpl(key, tracked, block): a composable lambda
// instance; the real one (final, internal) is made by composableLambdaInstance and every call is handed to it.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableBlock implements Function2<Composer, Integer, Unit> {
    private final ComposableLambda real;

    public ComposableBlock(int key, boolean tracked, Object block) {
        this.real = ComposableLambdaKt.composableLambdaInstance(key, tracked, Bridge.adapt(block));
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        real.invoke(composer, changed);
        // Always returns Unit, whereas the real lambda's invoke returns its block's result.
        return Unit.INSTANCE;
    }
}
