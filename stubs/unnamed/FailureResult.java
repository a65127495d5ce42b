// Stand-in: kotlin.Result.Failure under another readable name (one class with FailedResult).
package unnamed;

public final class FailureResult extends FailedResult {
    public FailureResult(Throwable exception) {
        super(exception);
    }
}
