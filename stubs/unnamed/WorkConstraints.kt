// Stand-in: the WorkManager, coroutines, Kotlin and OkHttp names ConstraintControllers.java uses (an R8 merge of
// WorkConstraintsTracker and okhttp3.Headers.Builder): ConstraintController and its kinds hold the real
// controllers (TrackedConstraintController kind 0 battery charging, 1 battery not low, 2 storage not low;
// NetworkConstraintController = NetworkRequestConstraintController), StateTracker a real ConstraintTracker,
// TrackerSet the real Trackers, ValueFlow a Flow, CombinedFlow the tracker's combine (the first unmet state, else
// met), LogTags.tag its log tag, CollectionSizes / ListConversions Kotlin's collectionSizeOrDefault(10) / toList,
// NameSnapshot okhttp3.Headers.
package unnamed

import android.net.ConnectivityManager
import androidx.work.Constraints
import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState.ConstraintsMet
import androidx.work.impl.constraints.NetworkRequestConstraintController
import androidx.work.impl.constraints.controllers.BatteryChargingController
import androidx.work.impl.constraints.controllers.BatteryNotLowController
import androidx.work.impl.constraints.controllers.StorageNotLowController
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import okhttp3.Headers

open class ConstraintController(@JvmField val real: androidx.work.impl.constraints.controllers.ConstraintController) {
    fun hasConstraint(spec: WorkSpec) = real.hasConstraint(spec)

    fun track(constraints: Constraints) = ValueFlow(real.track(constraints))
}

@Suppress("UNCHECKED_CAST")
class TrackedConstraintController @JvmOverloads constructor(tracker: StateTracker, kind: Int = 1) :
    ConstraintController(
    when (kind) {
        0 -> BatteryChargingController(tracker.real as ConstraintTracker<Boolean>)
        2 -> StorageNotLowController(tracker.real as ConstraintTracker<Boolean>)
        else -> BatteryNotLowController(tracker.real as BatteryNotLowTracker)
    },
)

class NetworkConstraintController(manager: ConnectivityManager) :
    ConstraintController(NetworkRequestConstraintController(manager))

class StateTracker(@JvmField val real: ConstraintTracker<*>)

class TrackerSet(real: Trackers) {
    @JvmField val context: Any = real.context
    @JvmField val firstTracker: Any = StateTracker(real.batteryChargingTracker)
    @JvmField val secondTracker: Any = StateTracker(real.batteryNotLowTracker)
    @JvmField val thirdTracker: Any = StateTracker(real.storageNotLowTracker)
}

open class ValueFlow(real: Flow<Any?>) : Flow<Any?> by real

/**
 * WorkConstraintsTracker.track also applies distinctUntilChanged, so equal states in a row reach
 * collectors once; this combine emits on every upstream change, and kind is not read.
 */
class CombinedFlow(kind: Int, flows: Array<ValueFlow>) :
    ValueFlow(combine(*flows) { states -> states.firstOrNull { it != ConstraintsMet } ?: ConstraintsMet })

object LogTags {
    @JvmField val tag: String = Logger.tagWithPrefix("WorkConstraintsTracker")
}

object CollectionSizes {
    @JvmStatic fun sizeOrDefault(items: Iterable<*>) = if (items is Collection<*>) items.size else 10
}

object ListConversions {
    @JvmStatic fun <T> toList(items: Iterable<T>) = items.toList()
}

class NameSnapshot(namesAndValues: Array<String>) {
    @JvmField val real = Headers.headersOf(*namesAndValues)

    companion object {
        @JvmField val defaultInstance: Any = Headers.Companion
    }
}
