// Stand-in: ViewTreeLifecycleOwner.get under its minified name (as LifecycleOwners), the owner as hq0.
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public final class kj0 {
    private kj0() {
    }

    public static hq0 l(View view) {
        LifecycleOwner owner = LifecycleOwners.get(view);
        return owner == null ? null : new hq0(owner);
    }
}
