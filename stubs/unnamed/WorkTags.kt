// Stand-in: the WorkManager names WorkTagsCallable.java uses: WorkManagerHolder = WorkManagerImpl (its database),
// TagDao / SpecDao = the Room DAOs WorkTagDao (with its database) / WorkSpecDao (findById = getWorkSpec),
// SwitchLambda = the R8-merged query lambda (kind 22: the ids of the work specs with a tag).
package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.model.WorkTagDao

class WorkManagerHolder(real: WorkManagerImpl) {
    @JvmField val workDatabase: WorkDatabase = real.workDatabase
}

abstract class TagDao(@JvmField val database: RoomDatabase) : WorkTagDao

abstract class SpecDao : WorkSpecDao {
    fun findById(id: String) = getWorkSpec(id)
}

/**
 * kind is not read: every instance runs the tag query of kind 22, whatever kind it is given.
 */
class SwitchLambda(private val tag: String, private val kind: Int) : qa0 {
    override fun invoke(value: Any?): Any =
        (value as SQLiteConnection).prepare("SELECT work_spec_id FROM worktag WHERE tag=?").use {
            it.bindText(1, tag)
            buildList { while (it.step()) add(it.getText(0)) }
        }
}
