/*
 * Single-method contract that maps IntBounds, two longs and a Direction to a long.
 */
package unnamed;

public interface FlingCalculator {

    long computeFling(IntBounds scope, long initialVelocity, Direction motionDuration, long availableDropDistance);

}
