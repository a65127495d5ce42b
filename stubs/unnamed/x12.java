// Stand-in: kotlin.Unit under its minified name; a is Unit.INSTANCE itself (see Bridge).
package unnamed;

public interface x12 {
    x12 a = Views.units(kotlin.Unit.INSTANCE);
}
