/*
 * Composable lambda that takes a Composer and the changed flags, and renders AppRoot with the
 * Settings and MainActivity it was built with, or skips the group when Compose allows it.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import eu.elderex.reader.MainActivity;
import eu.elderex.reader.data.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The app's root composable lambda (kind 14 in the merged lambda class): the whole app, see AppRoot. */
public final class ContentLambda implements Function2<Object, Object, Object> {
    private final int kind;
    private final Settings settings;
    private final MainActivity activity;

    public ContentLambda(int kind, Settings settings, MainActivity activity) {
        this.kind = kind;
        this.settings = settings;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer real = (Composer) composer;
        // AppRoot runs unless the flags' low two bits are 2 and the composer agrees to skip:
        // changed 2 gives shouldExecute(false, 0), which may skip, while changed 0 gives
        // shouldExecute(true, 0), which composes.
        if (real.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            AppRootKt.AppRoot(settings, activity, real, 0);
        } else {
            real.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
