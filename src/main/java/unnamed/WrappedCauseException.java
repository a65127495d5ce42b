/*
 * RuntimeException that pairs a FailureSource with its cause. getCause returns the stored field.
 */
package unnamed;

public final class WrappedCauseException extends RuntimeException {
    public final FailureSource failedItem;
    public final Throwable cause;

    public WrappedCauseException(FailureSource item, Throwable cause) {
        super(cause);
        this.failedItem = item;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }
}
