// Stand-in: androidx.compose.ui.platform.AndroidCompositionLocals_androidKt under a readable name: resources =
// LocalResources.
package unnamed;

import android.content.res.Resources;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class AndroidLocals {
    public static final ProvidableCompositionLocal<Resources> resources = AndroidCompositionLocals_androidKt.getLocalResources();

    private AndroidLocals() {
    }
}
