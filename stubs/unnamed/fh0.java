// Stand-in: androidx.work.impl.model.WorkTypeConverters under its minified name: A intToState, x intToBackoffPolicy,
// z intToOutOfQuotaPolicy, y intToNetworkType, H toNetworkRequest, q byteArrayToSetOfTriggers.
package unnamed;

import androidx.work.impl.model.WorkTypeConverters;

import java.util.LinkedHashSet;

public final class fh0 {
    private fh0() {
    }

    public static b72 A(int value) {
        return new b72(WorkTypeConverters.intToState(value));
    }

    public static dd x(int value) {
        return new dd(WorkTypeConverters.intToBackoffPolicy(value));
    }

    public static v31 z(int value) {
        return new v31(WorkTypeConverters.intToOutOfQuotaPolicy(value));
    }

    public static qz0 y(int value) {
        return new qz0(WorkTypeConverters.intToNetworkType(value));
    }

    public static oz0 H(byte[] bytes) {
        return new oz0(WorkTypeConverters.toNetworkRequest$work_runtime_release(bytes));
    }

    public static LinkedHashSet q(byte[] bytes) {
        return new LinkedHashSet<>(WorkTypeConverters.byteArrayToSetOfTriggers(bytes));
    }
}
