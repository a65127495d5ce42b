// Stand-in: androidx.compose.ui.platform.AbstractComposeView under its minified name.
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AbstractComposeView;

public abstract class s extends AbstractComposeView {
    public s(Context context) {
        super(context);
    }
}
