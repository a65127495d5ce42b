/*
 * IOException that carries an optional integer status alongside its message; the one-argument
 * constructor leaves the status null.
 */
package eu.elderex.reader.data;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GReaderException
extends IOException {
    private final Integer status;

    public GReaderException(String message) {
        this(message, null);
    }

    public GReaderException(String message, Integer status) {
        super(message);
        this.status = status;
    }

    // Bit 2 of the mask marks an omitted status, which then defaults to null.
    public GReaderException(String message, Integer status, int mask, DefaultConstructorMarker marker) {
        this(message, (mask & 2) != 0 ? null : status);
    }

    /**
     * Callers must handle null, which means no status was supplied.
     */
    public final Integer getStatus() {
        return this.status;
    }
}
