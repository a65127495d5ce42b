/*
 * Holds one captured-content event as an immutable value (id, timestamp, type and an optional
 * structureCompat), and builds equals, hashCode and toString from all four fields, so two events
 * with matching fields compare and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ContentCaptureEvent {
    public final int id;
    public final long timestamp;
    public final up type;
    public final bn1 structureCompat;

    public ContentCaptureEvent(int id, long timestamp, up type, bn1 structureCompat) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.structureCompat = structureCompat;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // type is compared by reference, and structureCompat goes through Intrinsics.areEqual.
        return (other instanceof ContentCaptureEvent) && this.id == ((ContentCaptureEvent) other).id && this.timestamp == ((ContentCaptureEvent) other).timestamp && this.type == ((ContentCaptureEvent) other).type && Intrinsics.areEqual(this.structureCompat, ((ContentCaptureEvent) other).structureCompat);
    }

    public final int hashCode() {
        // Folds the fields in the order id, timestamp, type, multiplying the running total by 31
        // between steps. type must be non-null here, because its hashCode is called directly.
        int hashCode = (this.type.hashCode() + o31.e(this.timestamp, Integer.hashCode(this.id) * 31, 31)) * 31;
        bn1 structure = this.structureCompat;
        // A null structureCompat adds 0, which matches equals treating two null structures as
        // equal.
        return hashCode + (structure == null ? 0 : structure.hashCode());
    }

    public final String toString() {
        return "ContentCaptureEvent(id=" + this.id + ", timestamp=" + this.timestamp + ", type=" + this.type + ", structureCompat=" + this.structureCompat + ")";
    }
}
