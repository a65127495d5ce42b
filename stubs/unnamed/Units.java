// Stand-in: kotlin.Unit under a readable name; unit is Unit.INSTANCE itself.
package unnamed;

public interface Units extends UnitValue {
    Units unit = Views.units(kotlin.Unit.INSTANCE);
}
