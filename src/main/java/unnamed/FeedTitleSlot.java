/*
 * Supplies the feed bar's title slot as a two-argument composable lambda. Each invoke reads the
 * current source mode and selected filter from their holders and hands them to FeedTitle, so the
 * title follows later changes to either state without a new instance.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import eu.elderex.reader.data.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The feed bar's title slot: which source and stream the list shows (FeedTitle). The search field's focus
 * requester comes along with it; the title does not use it.
 */
public final class FeedTitleSlot implements Function2<Object, Object, Object> {
    private final MutableState sourceMode;
    private final z70 searchFocus;
    private final MutableState selectedFilter;

    public FeedTitleSlot(MutableState sourceMode, z70 searchFocus, MutableState selectedFilter) {
        this.sourceMode = sourceMode;
        this.searchFocus = searchFocus;
        this.selectedFilter = selectedFilter;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The first argument is cast to Composer, and the caller's change flags are replaced with
        // 0; the holder values are cast to SourceMode and String on each call.
        FeedPartsKt.FeedTitle((Settings.SourceMode) sourceMode.getValue(), (String) selectedFilter.getValue(), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
