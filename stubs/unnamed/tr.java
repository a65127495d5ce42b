// Stand-in: kotlinx.coroutines.CoroutineScope under its minified name.
package unnamed;

public interface tr extends kotlinx.coroutines.CoroutineScope {
}
