// Stand-in: ViewTreeLifecycleOwner.get under its minified name, the owner as hq0.
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

public final class kj0 {
    private kj0() {
    }

    public static hq0 l(View view) {
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(view);
        return owner == null ? null : new hq0(owner);
    }
}
