// Stand-in: LayoutWeightElement(weight, fill) under a readable name (as kn0).
package unnamed;

public class WeightModifier extends kn0 {
    public WeightModifier(float weight, boolean fill) {
        super(weight, fill);
    }
}
