// Stand-in: Kotlin's ByteArray.copyOfRange (kotlin.collections.ArraysKt).
package unnamed;

import java.util.Arrays;

public final class ArrayUtil {
    private ArrayUtil() {
    }

    public static byte[] copyRange(byte[] source, int from, int to) {
        return Arrays.copyOfRange(source, from, to);
    }
}
