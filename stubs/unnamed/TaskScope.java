// Stand-in: kotlinx.coroutines.CoroutineScope under a readable name; a real scope is handed in with of().
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface TaskScope extends tr {
    static TaskScope of(CoroutineScope scope) {
        CoroutineContext context = scope.getCoroutineContext();
        return () -> context;
    }
}
