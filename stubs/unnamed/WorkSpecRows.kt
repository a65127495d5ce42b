// Stand-in: the WorkManager and Room names ScheduledWorkSpecQuery.java reads a workspec row with, each holding the
// real value in real: b72 WorkInfo.State, dd BackoffPolicy, v31 OutOfQuotaPolicy, qz0 NetworkType, ts Data (b =
// EMPTY) (oz0 and np reach Kotlin-internal members and are Java); ei1 / gi1 are androidx.sqlite's SQLiteConnection
// / SQLiteStatement (X = prepare, d = bindLong, O = step, l = getText); i80 is the R8-merged receiver of kinds 0-4.
package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo

class b72(@JvmField val real: WorkInfo.State)

class dd(@JvmField val real: BackoffPolicy)

class v31(@JvmField val real: OutOfQuotaPolicy)

class qz0(@JvmField val real: NetworkType)

class ts(@JvmField val real: Data) {
    companion object {
        @JvmField val b = ts(Data.EMPTY)
    }
}

class ei1(real: SQLiteConnection) : SQLiteConnection by real {
    fun X(sql: String) = gi1(prepare(sql))
}

class gi1(real: SQLiteStatement) : SQLiteStatement by real {
    fun d(index: Int, value: Long) = bindLong(index, value)

    fun O() = step()

    fun l(index: Int) = getText(index)
}

interface i80 {
    fun d1(value: Int): Any?

    fun V0(value: Int): Any?
}
