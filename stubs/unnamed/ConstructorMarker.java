// Stand-in: kotlin.jvm.internal.DefaultConstructorMarker, the marker type of a Kotlin defaults constructor.
package unnamed;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
