// Stand-in: an R8-merged class: a = an image drawn at a packed size, c = the app's licences dialog.
package unnamed;

import androidx.compose.runtime.Composer;

public final class bi0 {
    private bi0() {
    }

    public static void a(eb1 image, long packedSize, Composer composer, int changed) {
        ComposeBridge.image(image.real(), packedSize, composer, 0);
    }

    public static void c(oa0 onDismiss, Composer composer, int changed) {
        LicencesDialog.show(onDismiss, composer, 0);
    }
}
