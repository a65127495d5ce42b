// Stand-in: okio.AsyncTimeout.Watchdog under its minified name, the daemon thread that waits out the queue's nodes.
package unnamed;

public final class ac extends Thread {
    public ac(String name) {
        super(name);
    }

    @Override
    public void run() {
        while (true) {
            bc.lock.lock();
            try {
                // okio's watchdog calls timedOut() on each node its wait returns; this loop never
                // does.
                if (n31.n() == bc.i) {
                    bc.i = null;
                    return;
                }
            } catch (InterruptedException ignored) {
            } finally {
                bc.lock.unlock();
            }
        }
    }
}
