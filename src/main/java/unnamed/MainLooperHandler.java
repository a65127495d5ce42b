/*
 * Obtains an asynchronous Handler for a Looper by calling Handler.createAsync through reflection.
 * At class load it tries to wrap such a handler for the main looper in a coroutine
 * HandlerDispatcher, and turns any failure into a FailureResult instead of failing initialisation.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public abstract class MainLooperHandler {

    public static final Handler createAsyncHandler(Looper looper) {
        try {
            // Handler.createAsync is looked up reflectively
            Class[] parameterTypes = {Looper.class};
            Object handler = Handler.class.getDeclaredMethod("createAsync", parameterTypes).invoke(null, looper);
            return (Handler) handler;
        } catch (Throwable ex) {
            // Any throwable is rethrown unwrapped, including a failed method lookup.
            throw sneakyThrow(ex);
        }
    }

    private static volatile Choreographer choreographer;
    public static final int DEFAULT_FLAG = 0;

    static {
        Object result;
        try {
            result = HandlerDispatcherKt.from(createAsyncHandler(Looper.getMainLooper()));
        } catch (Throwable ex) {
            result = new FailureResult(ex);
        }
        HandlerDispatcher dispatcher = (HandlerDispatcher) (result instanceof FailureResult ? null : result);
    }

    /**
     * The cast to T is erased, so the original throwable escapes unchanged even when it is
     * checked. The return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
