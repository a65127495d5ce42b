// Stand-in: the type of Compose's Composer.Empty marker, minified name.
package unnamed;

public interface hc extends SlotMarker {
}
