// Stand-in: kotlin.Result.Failure, the boxed failure of a runCatching (also as FailureResult).
package unnamed;

public class FailedResult {
    public final Throwable exception;

    public FailedResult(Throwable exception) {
        this.exception = exception;
    }
}
