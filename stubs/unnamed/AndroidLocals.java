// Stand-in: androidx.compose.ui.platform.AndroidCompositionLocals_androidKt under a readable name: localContext =
// LocalContext, resources = LocalResources.
package unnamed;

import android.content.Context;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class AndroidLocals {
    public static final ProvidableCompositionLocal<Context> localContext = AndroidCompositionLocals_androidKt.getLocalContext();
    public static final ResourcesKey resources = Views.local(AndroidCompositionLocals_androidKt.getLocalResources());

    private AndroidLocals() {
    }
}
