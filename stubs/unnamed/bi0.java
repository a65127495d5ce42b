// Stand-in: an R8-merged class: c = the app's licences dialog.
package unnamed;

import androidx.compose.runtime.Composer;

public final class bi0 {
    private bi0() {
    }

    public static void c(oa0 onDismiss, Composer composer, int changed) {
        LicencesDialog.show(onDismiss, composer, 0);
    }
}
