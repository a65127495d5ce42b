// Stand-in: androidx.compose.foundation.layout.Arrangement under a readable name (START, TOP).
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public final class ArrangementSpecs {
    public static final Arrangement.Horizontal START = kb.a;
    public static final Arrangement.Vertical TOP = kb.c;

    private ArrangementSpecs() {
    }
}
