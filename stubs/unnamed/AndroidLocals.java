// Stand-in: androidx.compose.ui.platform.AndroidCompositionLocals_androidKt under a readable name: resources =
// LocalResources.
package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class AndroidLocals {
    public static final ResourcesKey resources = Views.local(AndroidCompositionLocals_androidKt.getLocalResources());

    private AndroidLocals() {
    }
}
