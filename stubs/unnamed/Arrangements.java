// Stand-in: androidx.compose.foundation.layout.Arrangement under a readable name (verticalArrangement = Top).
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public final class Arrangements {
    public static final Arrangement.Vertical verticalArrangement = kb.c;

    private Arrangements() {
    }
}
