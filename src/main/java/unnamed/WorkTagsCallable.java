/*
 * Runs a query for the tag on the tag DAO's database and appends the rows to the caller's
 * accumulator. It then returns the work spec whose id is that same tag string.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkTagsCallable implements Callable<Object> {
    public final String tag;

    public final WorkManagerHolder owner;
    public final ArrayList accumulator;

    public WorkTagsCallable(WorkManagerHolder owner, ArrayList accumulator, String tag) {
        this.owner = owner;
        this.accumulator = accumulator;
        this.tag = tag;
    }

    @Override
    public final Object call() {
        WorkDatabase workDatabase = owner.workDatabase;
        TagDao tagDao = (TagDao) workDatabase.workTagDao();
        String tag = this.tag;
        List list = (List) FrameworkBridge.runQuery(tagDao.database, true, false, new SwitchLambda(tag, 22));
        // The accumulator is shared with the caller, so the rows land there as a side effect
        // before the return.
        accumulator.addAll(list);
        return ((SpecDao) workDatabase.workSpecDao()).findById(tag);
    }
}
