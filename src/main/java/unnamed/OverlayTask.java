/*
 * Runnable whose action is chosen by the kind given at construction: only kind 3 does anything,
 * releasing the overlay when run, and any other kind returns at once.
 */
package unnamed;

/** A task posted to the launcher overlay's handler (kind 3: release the overlay). */
public final class OverlayTask implements Runnable {
    private final FeedOverlay overlay;
    private final int kind;

    public OverlayTask(FeedOverlay overlay, int kind) {
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            overlay.release();
        }
    }
}
