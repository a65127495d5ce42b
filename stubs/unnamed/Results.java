// Stand-in: kotlin.Result.exceptionOrNull on a boxed result.
package unnamed;

public final class Results {
    private Results() {
    }

    public static Throwable exceptionOf(Object result) {
        return result instanceof FailedResult ? ((FailedResult) result).exception : null;
    }
}
