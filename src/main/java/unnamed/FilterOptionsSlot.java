/*
 * Fills the category panel's flow row with stream options. Each call hands the options, the
 * coroutine scope, the list state's real value and the selected-filter holder to FilterOptions, so
 * the options read the filter as it stands at that call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

/** The category panel's stream options in its flow row (FilterOptions); kind 2 is the only one. */
public final class FilterOptionsSlot implements fb0 {
    private final gr0 options;
    private final CoroutineScope scope;
    private final ep0 listState;
    private final MutableState selectedFilter;
    private final int kind;

    public FilterOptionsSlot(gr0 options, CoroutineScope scope, ep0 listState, MutableState selectedFilter, int kind) {
        this.options = options;
        this.scope = scope;
        this.listState = listState;
        this.selectedFilter = selectedFilter;
        this.kind = kind;
    }

    @Override
    public Object c(Object flowRowScope, Object composer, Object changed) {
        // The holder itself is passed, not its value, and listState is unwrapped through its real
        // field; the change flags become 0.
        FeedPartsKt.FilterOptions(options, scope, listState.real, selectedFilter, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
