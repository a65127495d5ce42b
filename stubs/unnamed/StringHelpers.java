// Stand-in: the string helpers a Kotlin data class's hashCode and toString compile to.
package unnamed;

public final class StringHelpers {
    private StringHelpers() {
    }

    /** One step of a data class hash: (acc + hash of s, 0 for null) * multiplier. */
    public static int addHash(String s, int acc, int multiplier) {
        return (acc + (s == null ? 0 : s.hashCode())) * multiplier;
    }

    /** A builder holding the given parts, in order, for a data class toString. */
    public static StringBuilder builderOf(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
