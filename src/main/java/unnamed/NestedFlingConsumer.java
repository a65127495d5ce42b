/*
 * Dispatches a fling using density, a mode, a Direction and two int arrays. The default value is
 * zero.
 */
package unnamed;

public interface NestedFlingConsumer {

    void dispatchFling(ScreenDensity density, int mode, int[] outer, Direction velocity, int[] inner);

    default float getDefaultValue() {
        return 0.0F;
    }
}
