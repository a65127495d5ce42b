// Stand-in: okio.AsyncTimeout (3.10+, kept in a heap) under its minified name: h the queue, i the watchdog's head
// node, k the condition of its lock, l / m the idle timeout in ms / ns; a node's c_2 timeout and a hasDeadline as
// entered, c() its deadline, g the time it times out at, f its heap index, e its state.
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import okio.Timeout;

/**
 * Fields only, with no enter(), exit() or watchdog thread as okio's AsyncTimeout has.
 */
public class bc extends Timeout {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition k = lock.newCondition();
    public static final long l = 60000L;
    public static final long m = TimeUnit.MILLISECONDS.toNanos(l);
    public static final wl h = new wl();
    public static bc i;

    public long c_2;
    public boolean a;
    public long g;
    public int f;
    public int e;

    public long c() {
        return deadlineNanoTime();
    }
}
