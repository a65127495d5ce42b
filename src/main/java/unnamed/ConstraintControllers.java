/*
 * Holds a list of constraint controllers: three built on the given trackers plus a network
 * controller that uses the context's connectivity service. evaluate keeps only the controllers
 * whose hasConstraint accepts the WorkSpec, asks each for a flow over its constraints, and merges
 * them into one combined flow that skips repeated values. snapshotNames and removeByName instead
 * read the same list as alternating name/value strings.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class ConstraintControllers {
    public final ArrayList controllers;

    public ConstraintControllers() {
        this.controllers = new ArrayList(20);
    }

    public NameSnapshot snapshotNames() {
        Object instance = NameSnapshot.defaultInstance;
        ArrayList arrayList = this.controllers;
        return new NameSnapshot((String[]) arrayList.toArray(new String[0]));
    }

    public void removeByName(String str) {
        ArrayList arrayList = this.controllers;
        int i = 0;
        // Entries are stored as name/value pairs; a match removes both.
        while (i < arrayList.size()) {
            if (str.equalsIgnoreCase((String) arrayList.get(i))) {
                arrayList.remove(i);
                arrayList.remove(i);
                // Stepping back two cancels the advance below, so the pair that shifted into index
                // i is checked next; removing "b" from [a,1,b,2,c,3] puts "c" at index 2, which is
                // then tested.
                i -= 2;
            }
            i += 2;
        }
    }

    public ValueFlow evaluate(WorkSpec workSpec) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : this.controllers) {
            if (((ConstraintController) obj).hasConstraint(workSpec)) {
                arrayList.add(obj);
            }
        }
        // Sized to the number of matching controllers, one flow each.
        ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((ConstraintController) it.next()).track(workSpec.constraints));
        }
        return Commons.distinctUntilChanged(new CombinedFlow(2, (ValueFlow[]) ListConversions.toList(arrayList2).toArray(new ValueFlow[0])));
    }

    public ConstraintControllers(TrackerSet trackers) {
        String str = LogTags.tag;
        ArrayList list = CollectionsKt.arrayListOf(new ConstraintController[]{new TrackedConstraintController((StateTracker) trackers.firstTracker, 0), new TrackedConstraintController((StateTracker) trackers.secondTracker), new TrackedConstraintController((StateTracker) trackers.thirdTracker, 2)});
        // "connectivity" is the service name that returns a ConnectivityManager.
        Object systemService = ((Context) trackers.context).getSystemService("connectivity");
        list.add(new NetworkConstraintController((ConnectivityManager) systemService));
        this.controllers = list;
    }
}
