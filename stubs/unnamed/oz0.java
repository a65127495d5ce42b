// Stand-in: androidx.work.impl.utils.NetworkRequestCompat under its minified name (the real one in real).
package unnamed;

import androidx.work.impl.utils.NetworkRequestCompat;

public final class oz0 {
    public final NetworkRequestCompat real;

    public oz0(NetworkRequestCompat real) {
        this.real = real;
    }
}
