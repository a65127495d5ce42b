/*
 * A single-method function object whose kind picks what d does with its argument. Kinds 0 to 3
 * call d1 on an i80 with the stored value, and kind 4 calls V0. Kind 5 ignores the argument and
 * works on the current op1 from bi0. Every other kind treats the argument as an ei1 database and
 * returns the workspec rows waiting to be scheduled, limited to the capacity left out of value. A
 * throwable from any branch is rethrown as it is, without being declared.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.Unit;

public final class ScheduledWorkSpecQuery implements qa0 {
    /**
     * Chooses the branch in d and is fixed at construction.
     */
    public final int kind;
    /**
     * The argument for the i80 calls. In the query branch it is the total capacity from which rows
     * already scheduled are subtracted.
     */
    public final int value;

    /**
     * Fixes kind to 5, a branch that reads neither d's argument nor value.
     */
    public ScheduledWorkSpecQuery(ep0 source, int value) {
        this.kind = 5;
        this.value = value;
    }

    @Override // unnamed.qa0
    public final Object d(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    return ((i80) obj).d1(this.value);
                case 1:
                    return ((i80) obj).d1(this.value);
                case 2:
                    return ((i80) obj).d1(this.value);
                case 3:
                    return ((i80) obj).d1(this.value);
                case 4:
                    return ((i80) obj).V0(this.value);
                case 5:
                    // Reads the current op1, which may be null, and calls its e() only when it is
                    // non-null. It then passes the op1, bi0.G of it and that observer to bi0.K.
                    op1 current = bi0.u();
                    qa0 observer = current != null ? current.e() : null;
                    bi0.K(current, bi0.G(current), observer);
                    return Unit.INSTANCE;
                default:
                    ei1 db = (ei1) obj;
                    // Selects rows in state 0 with schedule_requested_at of -1, oldest
                    // last_enqueue_time first. The limit is value minus the count of rows already
                    // requested that have no content URI triggers and are not in states 2, 3 or 5,
                    // floored at 0. Example: value 20 with 15 such rows gives LIMIT 5; with 25
                    // rows, MAX gives 0 and the result is empty.
                    gi1 statement = db.X("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))");
                    try {
                        // Binds value as a long to the single placeholder, index 1, inside the
                        // LIMIT subquery.
                        statement.d(1, (long) this.value);
                        // Column positions are looked up by name, so reading does not depend on
                        // the column order that SELECT * returns.
                        int idIndex = mi0.y(statement, "id");
                        int stateIndex = mi0.y(statement, "state");
                        int workerClassNameIndex = mi0.y(statement, "worker_class_name");
                        int inputMergerClassNameIndex = mi0.y(statement, "input_merger_class_name");
                        int inputIndex = mi0.y(statement, "input");
                        int outputIndex = mi0.y(statement, "output");
                        int initialDelayIndex = mi0.y(statement, "initial_delay");
                        int intervalDurationIndex = mi0.y(statement, "interval_duration");
                        int flexDurationIndex = mi0.y(statement, "flex_duration");
                        int runAttemptCountIndex = mi0.y(statement, "run_attempt_count");
                        int backoffPolicyIndex = mi0.y(statement, "backoff_policy");
                        int backoffDelayDurationIndex = mi0.y(statement, "backoff_delay_duration");
                        int lastEnqueueTimeIndex = mi0.y(statement, "last_enqueue_time");
                        int minimumRetentionDurationIndex = mi0.y(statement, "minimum_retention_duration");
                        int scheduleRequestedAtIndex = mi0.y(statement, "schedule_requested_at");
                        int runInForegroundIndex = mi0.y(statement, "run_in_foreground");
                        int outOfQuotaPolicyIndex = mi0.y(statement, "out_of_quota_policy");
                        int periodCountIndex = mi0.y(statement, "period_count");
                        int generationIndex = mi0.y(statement, "generation");
                        int nextScheduleTimeOverrideIndex = mi0.y(statement, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationIndex = mi0.y(statement, "next_schedule_time_override_generation");
                        int stopReasonIndex = mi0.y(statement, "stop_reason");
                        int traceTagIndex = mi0.y(statement, "trace_tag");
                        int backoffOnSystemInterruptionsIndex = mi0.y(statement, "backoff_on_system_interruptions");
                        int requiredNetworkTypeIndex = mi0.y(statement, "required_network_type");
                        int requiredNetworkRequestIndex = mi0.y(statement, "required_network_request");
                        int requiresChargingIndex = mi0.y(statement, "requires_charging");
                        int requiresDeviceIdleIndex = mi0.y(statement, "requires_device_idle");
                        int requiresBatteryNotLowIndex = mi0.y(statement, "requires_battery_not_low");
                        int requiresStorageNotLowIndex = mi0.y(statement, "requires_storage_not_low");
                        int triggerContentUpdateDelayIndex = mi0.y(statement, "trigger_content_update_delay");
                        int triggerMaxContentDelayIndex = mi0.y(statement, "trigger_max_content_delay");
                        int contentUriTriggersIndex = mi0.y(statement, "content_uri_triggers");
                        ArrayList arrayList = new ArrayList();
                        // Each step of O moves to the next row; once the rows run out the loop
                        // ends. With no rows, the list stays empty.
                        while (statement.O()) {
                            String id = statement.l(idIndex);
                            // Integer codes for state, backoff policy, out-of-quota policy and
                            // network type are turned into their types by fh0 helpers.
                            b72 state = fh0.A((int) statement.getLong(stateIndex));
                            String workerClassName = statement.l(workerClassNameIndex);
                            String inputMergerClassName = statement.l(inputMergerClassNameIndex);
                            byte[] blob = statement.getBlob(inputIndex);
                            ts emptyData = ts.b;
                            // Input and output blobs are turned into ts data by d12.t.
                            ts input = d12.t(blob);
                            ts output = d12.t(statement.getBlob(outputIndex));
                            long initialDelay = statement.getLong(initialDelayIndex);
                            long intervalDuration = statement.getLong(intervalDurationIndex);
                            long flexDuration = statement.getLong(flexDurationIndex);
                            int runAttemptCount = (int) statement.getLong(runAttemptCountIndex);
                            dd backoffPolicy = fh0.x((int) statement.getLong(backoffPolicyIndex));
                            long backoffDelayDuration = statement.getLong(backoffDelayDurationIndex);
                            long lastEnqueueTime = statement.getLong(lastEnqueueTimeIndex);
                            long minimumRetentionDuration = statement.getLong(minimumRetentionDurationIndex);
                            long scheduleRequestedAt = statement.getLong(scheduleRequestedAtIndex);
                            // Flags are stored as integers: any nonzero value reads as true.
                            boolean runInForeground = ((int) statement.getLong(runInForegroundIndex)) != 0;
                            v31 outOfQuotaPolicy = fh0.z((int) statement.getLong(outOfQuotaPolicyIndex));
                            int periodCount = (int) statement.getLong(periodCountIndex);
                            int generation = (int) statement.getLong(generationIndex);
                            long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideIndex);
                            int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationIndex);
                            int stopReason = (int) statement.getLong(stopReasonIndex);
                            // trace_tag may be SQL NULL and stays null in that case, rather than
                            // being read as a string.
                            String traceTag = statement.isNull(traceTagIndex) ? null : statement.l(traceTagIndex);
                            // Keeps three states: NULL stays null, 0 becomes false and any other
                            // integer becomes true.
                            Integer backoffFlag = statement.isNull(backoffOnSystemInterruptionsIndex) ? null : Integer.valueOf((int) statement.getLong(backoffOnSystemInterruptionsIndex));
                            Boolean backoffOnSystemInterruptions = backoffFlag != null ? Boolean.valueOf(backoffFlag.intValue() != 0) : null;
                            qz0 requiredNetworkType = fh0.y((int) statement.getLong(requiredNetworkTypeIndex));
                            oz0 requiredNetworkRequest = fh0.H(statement.getBlob(requiredNetworkRequestIndex));
                            boolean requiresCharging = ((int) statement.getLong(requiresChargingIndex)) != 0;
                            boolean requiresDeviceIdle = ((int) statement.getLong(requiresDeviceIdleIndex)) != 0;
                            boolean requiresBatteryNotLow = ((int) statement.getLong(requiresBatteryNotLowIndex)) != 0;
                            boolean requiresStorageNotLow = ((int) statement.getLong(requiresStorageNotLowIndex)) != 0;
                            long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayIndex);
                            long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayIndex);
                            // The content URI triggers blob is turned into an ordered set, which
                            // goes into the constraints with the other requirement columns.
                            LinkedHashSet contentUriTriggers = fh0.q(statement.getBlob(contentUriTriggersIndex));
                            np constraints = new np(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            // Each WorkSpec is built from the .real form of the converted values,
                            // with the fields in the order the WorkSpec constructor takes them.
                            arrayList.add(new WorkSpec(id, state.real, workerClassName, inputMergerClassName, input.real, output.real, initialDelay, intervalDuration, flexDuration, constraints.real, runAttemptCount, backoffPolicy.real, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy.real, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                        }
                        // Returns every matching row in query order. The list may be empty but is
                        // never null.
                        return arrayList;
                    } finally {
                        // The statement is closed on both the normal return and an exception,
                        // after the list is built.
                        statement.close();
                    }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves d unchanged. The throw keyword only
            // satisfies the compiler, because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes the kind from the caller. Kinds 0 to 5 pick their branches, and any other kind runs
     * the workspec query.
     */
    public ScheduledWorkSpecQuery(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // With T inferred as an unchecked type at the call site, the cast is unchecked and erased.
        // The original throwable is therefore thrown as it is, and the compiler does not require a
        // checked throwable to be declared.
        throw (T) thrown;
    }
}
