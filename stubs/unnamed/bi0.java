// Stand-in: an R8-merged class: a = an image drawn at a packed size, c = the app's licences dialog; u / G / K =
// Snapshot's currentThreadSnapshot / makeCurrentNonObservable / restoreNonObservable.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.jvm.functions.Function1;

public final class bi0 {
    private bi0() {
    }

    /**
     * The changed bits are dropped for 0, while a real composable uses the caller's bits to skip
     * unchanged arguments.
     */
    public static void a(eb1 image, long packedSize, Composer composer, int changed) {
        ComposeBridge.image(image.real(), packedSize, composer, 0);
    }

    public static void c(oa0 onDismiss, Composer composer, int changed) {
        LicencesDialog.show(onDismiss, composer, 0);
    }

    public static op1 u() {
        Snapshot current = Snapshot.Companion.getCurrentThreadSnapshot();
        return current == null ? null : new op1(current);
    }

    public static op1 G(op1 previous) {
        return new op1(Snapshot.Companion.makeCurrentNonObservable(previous == null ? null : previous.real));
    }

    @SuppressWarnings("unchecked")
    public static void K(op1 previous, op1 nonObservable, qa0 observer) {
        Snapshot.Companion.restoreNonObservable(previous == null ? null : previous.real, nonObservable.real,
                (Function1) observer);
    }
}
