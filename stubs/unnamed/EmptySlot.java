// Stand-in: the type of Compose's Composer.Empty marker.
package unnamed;

public interface EmptySlot extends EmptyMarker {
}
