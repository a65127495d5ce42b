// Stand-in: the type of Compose's Composer.Empty marker (see Bridge).
package unnamed;

public interface EmptyMarker {
}
