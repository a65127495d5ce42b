// Stand-in: kotlin.Unit under a readable name; INSTANCE is Unit.INSTANCE itself.
package unnamed;

public interface UnitValue extends x12 {
    UnitValue INSTANCE = Views.units(kotlin.Unit.INSTANCE);
}
